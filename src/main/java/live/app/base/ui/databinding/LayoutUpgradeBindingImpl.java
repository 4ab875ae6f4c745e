/*
 * A view-less binding; RootBindingImpl supplies tagging and rebinding.
 */
package live.app.base.ui.databinding;

public class LayoutUpgradeBindingImpl extends RootBindingImpl {
    public LayoutUpgradeBindingImpl(Object bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
