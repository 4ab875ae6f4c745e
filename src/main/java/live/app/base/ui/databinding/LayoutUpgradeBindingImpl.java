package live.app.base.ui.databinding;

public class LayoutUpgradeBindingImpl extends RootBindingImpl {
    public LayoutUpgradeBindingImpl(h.k.d bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
