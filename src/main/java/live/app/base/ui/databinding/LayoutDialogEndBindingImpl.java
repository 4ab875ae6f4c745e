package live.app.base.ui.databinding;

import android.view.View;

import h.k.d;

public class LayoutDialogEndBindingImpl extends RootBindingImpl {
    public LayoutDialogEndBindingImpl(d bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
