package live.app.base.ui.databinding;

public class ItemIndicatorBindingImpl extends RootBindingImpl {
    public ItemIndicatorBindingImpl(h.k.d bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
