/*
 * A binding with no variables, relying entirely on RootBindingImpl.
 */
package live.app.base.ui.databinding;

public class BaseUrlBindingImpl extends RootBindingImpl {
    public BaseUrlBindingImpl(Object bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
