package live.app.base.ui.databinding;

import android.view.View;

import h.k.d;

public class LayoutUpgradeBindingImpl extends RootBindingImpl {
    public LayoutUpgradeBindingImpl(d bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
