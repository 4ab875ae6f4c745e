package live.app.base.ui.databinding;

import android.view.View;

import h.k.d;

public class PopupWebviewBindingImpl extends RootBindingImpl {
    public PopupWebviewBindingImpl(d bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
