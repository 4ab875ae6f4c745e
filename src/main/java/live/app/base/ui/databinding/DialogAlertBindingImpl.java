package live.app.base.ui.databinding;

import android.view.View;

import h.k.d;

public class DialogAlertBindingImpl extends RootBindingImpl {
    public DialogAlertBindingImpl(d bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
