/*
 * Concrete binding for the buy-VIP popup. It collects the inflated views into an array, hands the
 * two buttons to the parent class, and stores itself on the root under R.id.dataBinding. The
 * layout binds no variables, so its only binding work is a dirty flag: invalidateAll sets it to 1
 * and requests a rebind, and executeBindings clears it to 0.
 */
package app.databinding.popup;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tech.telbebex.livechat.app.R;

public class PopupBuyVipBindingImpl extends PopupBuyVipBinding {

    /**
     * The second button takes array slot 1 and the first button slot 2; the private constructor
     * reads them back in that order to fill firstButton and secondButton.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.secondButton, 1);
        VIEWS_WITH_IDS.put(R.id.firstButton, 2);
    }

    public final RelativeLayout root;

    /**
     * -1 has every bit set, so hasPendingBindings() reports pending work from construction.
     * invalidateAll() narrows it to 1 and executeBindings() clears it to 0.
     */
    public long dirtyFlags = -1;

    public PopupBuyVipBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 is the array size: the root at index 0 plus the two buttons registered by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEWS_WITH_IDS));
    }

    // bindings[0] is the root layout, the buttons follow at the indices registered above
    private PopupBuyVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (Button) bindings[2],
                (Button) bindings[1]);
        this.root = (RelativeLayout) bindings[0];
        // The root's layout tag is cleared once the binding has been built, and the binding itself
        // is then stored under the R.id.dataBinding key.
        this.root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        // There are no variables in this layout; any variableId still returns true.
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
