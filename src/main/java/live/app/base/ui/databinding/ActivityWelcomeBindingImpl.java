package live.app.base.ui.databinding;

import android.view.View;

import h.k.d;

public class ActivityWelcomeBindingImpl extends RootBindingImpl {
    public ActivityWelcomeBindingImpl(d bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
