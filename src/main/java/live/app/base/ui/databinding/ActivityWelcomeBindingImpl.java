package live.app.base.ui.databinding;

public class ActivityWelcomeBindingImpl extends RootBindingImpl {
    public ActivityWelcomeBindingImpl(h.k.d bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
