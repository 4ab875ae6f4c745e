/*
 * A view-less binding; tagging and dirty tracking come from RootBindingImpl.
 */
package live.app.base.ui.databinding;

public class ItemIndicatorBindingImpl extends RootBindingImpl {
    public ItemIndicatorBindingImpl(Object bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
