package live.app.base.ui.databinding;

import android.view.View;

import h.k.d;

public class ItemIndicatorBindingImpl extends RootBindingImpl {
    public ItemIndicatorBindingImpl(d bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
