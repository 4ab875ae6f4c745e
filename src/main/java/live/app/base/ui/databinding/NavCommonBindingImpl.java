package live.app.base.ui.databinding;

import android.view.View;

import h.k.d;

public class NavCommonBindingImpl extends RootBindingImpl {
    public NavCommonBindingImpl(d bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
