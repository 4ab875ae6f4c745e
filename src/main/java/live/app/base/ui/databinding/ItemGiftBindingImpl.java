package live.app.base.ui.databinding;

import android.view.View;

import h.k.d;

public class ItemGiftBindingImpl extends RootBindingImpl {
    public ItemGiftBindingImpl(d bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
