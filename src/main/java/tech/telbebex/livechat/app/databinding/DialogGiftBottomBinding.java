/*
 * Typed view holder for the gift sheet. The constructor takes the user label, the gift list and
 * the send button from fixed slots of the views array, and a subclass binds the current User.
 */
package tech.telbebex.livechat.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import live.app.base.ui.databinding.RootBindingImpl;
import tech.telbebex.livechat.app.api.user.User;

public abstract class DialogGiftBottomBinding extends RootBindingImpl {
    public final TextView tvUser;
    public final ListView lvGift;
    public final Button btnSend;

    /**
     * Slots 1 to 3 must hold a TextView, a ListView and a Button in that order. Slot 0 is not
     * read.
     */
    public DialogGiftBottomBinding(Object bindingComponent, View root, Object[] views) {
        super(bindingComponent, root);
        this.tvUser = (TextView) views[1];
        this.lvGift = (ListView) views[2];
        this.btnSend = (Button) views[3];
    }

    public abstract void setUser(User user);
}
