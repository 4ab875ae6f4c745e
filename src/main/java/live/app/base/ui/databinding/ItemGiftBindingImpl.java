/*
 * A binding with no views or variables, built on RootBindingImpl.
 */
package live.app.base.ui.databinding;

public class ItemGiftBindingImpl extends RootBindingImpl {
    public ItemGiftBindingImpl(Object bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
