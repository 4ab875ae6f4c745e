/*
 * Binding for the gift bottom sheet. Ids for the user label, gift list and send button map to
 * slots 1 to 3 of a four-entry array. setUser stores the recipient and schedules a rebind.
 */
package live.app.base.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tech.telbebex.livechat.app.R;
import tech.telbebex.livechat.app.api.user.User;
import tech.telbebex.livechat.app.databinding.DialogGiftBottomBinding;

public class DialogGiftBottomBindingImpl extends DialogGiftBottomBinding {

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.tvUser, 1);
        VIEWS_WITH_IDS.put(R.id.lvGift, 2);
        VIEWS_WITH_IDS.put(R.id.btnSend, 3);
    }

    private User user;

    public DialogGiftBottomBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEWS_WITH_IDS));
    }

    @Override
    public void setUser(User user) {
        this.user = user;
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        super.executeBindings();
        // Shows the user's nickname, or clears the text when no user is set.
        tvUser.setText(user == null ? null : user.getNickname());
    }
}
