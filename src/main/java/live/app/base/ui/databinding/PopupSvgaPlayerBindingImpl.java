package live.app.base.ui.databinding;

import android.view.View;

import h.k.d;

public class PopupSvgaPlayerBindingImpl extends RootBindingImpl {
    public PopupSvgaPlayerBindingImpl(d bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
