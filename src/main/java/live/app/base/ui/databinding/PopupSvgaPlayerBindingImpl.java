/*
 * A binding without views or variables, built on RootBindingImpl.
 */
package live.app.base.ui.databinding;

public class PopupSvgaPlayerBindingImpl extends RootBindingImpl {
    public PopupSvgaPlayerBindingImpl(Object bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
