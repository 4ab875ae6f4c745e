package live.app.base.ui.databinding;

public class ActivityVoiceDialogBindingImpl extends RootBindingImpl {
    public ActivityVoiceDialogBindingImpl(h.k.d bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
