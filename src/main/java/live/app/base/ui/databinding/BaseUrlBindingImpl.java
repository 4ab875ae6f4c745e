package live.app.base.ui.databinding;

import android.view.View;

import h.k.d;

public class BaseUrlBindingImpl extends RootBindingImpl {
    public BaseUrlBindingImpl(d bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
