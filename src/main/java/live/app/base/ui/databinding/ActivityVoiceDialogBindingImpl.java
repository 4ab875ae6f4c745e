package live.app.base.ui.databinding;

/**
 * A binding with no views or variables; RootBindingImpl tags the root and tracks dirtiness.
 */
public class ActivityVoiceDialogBindingImpl extends RootBindingImpl {
    public ActivityVoiceDialogBindingImpl(Object bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
