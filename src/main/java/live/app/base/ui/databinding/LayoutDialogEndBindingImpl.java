/*
 * A binding exposing no views or variables, relying on RootBindingImpl.
 */
package live.app.base.ui.databinding;

public class LayoutDialogEndBindingImpl extends RootBindingImpl {
    public LayoutDialogEndBindingImpl(Object bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
