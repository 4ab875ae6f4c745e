/*
 * A binding with no fields; the root tag and rebinds come from RootBindingImpl.
 */
package live.app.base.ui.databinding;

public class LayoutItemRoommsgBindingImpl extends RootBindingImpl {
    public LayoutItemRoommsgBindingImpl(Object bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
