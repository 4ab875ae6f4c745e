package live.app.base.ui.databinding;

import android.view.View;

import h.k.d;

public class ActivityVoiceDialogBindingImpl extends RootBindingImpl {
    public ActivityVoiceDialogBindingImpl(d bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
