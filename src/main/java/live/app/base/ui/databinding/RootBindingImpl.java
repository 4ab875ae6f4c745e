/*
 * A minimal ViewDataBinding base with a single dirty flag. Construction tags the root with this
 * binding and marks it dirty. invalidateAll sets the flag and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports it. setVariable accepts no variables.
 */
package live.app.base.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import tech.telbebex.livechat.app.R;

public abstract class RootBindingImpl extends ViewDataBinding {
    /**
     * Any nonzero value means pending, so the initial -1 also counts as dirty.
     */
    private long dirtyFlags = -1;

    protected RootBindingImpl(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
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
        return false;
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
