package live.app.base.ui.databinding;

import android.view.View;

import h.k.d;

public class LayoutItemRoommsgBindingImpl extends RootBindingImpl {
    public LayoutItemRoommsgBindingImpl(d bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
