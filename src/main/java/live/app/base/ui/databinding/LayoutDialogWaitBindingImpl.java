package live.app.base.ui.databinding;

import android.view.View;

import h.k.d;

public class LayoutDialogWaitBindingImpl extends RootBindingImpl {
    public LayoutDialogWaitBindingImpl(d bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
