/*
 * A binding with no variables, relying on RootBindingImpl.
 */
package live.app.base.ui.databinding;

public class NavCommonBindingImpl extends RootBindingImpl {
    public NavCommonBindingImpl(Object bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
