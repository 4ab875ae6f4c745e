/*
 * A view-less binding; RootBindingImpl supplies the tagging and rebind tracking.
 */
package live.app.base.ui.databinding;

public class ActivityWelcomeBindingImpl extends RootBindingImpl {
    public ActivityWelcomeBindingImpl(Object bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
