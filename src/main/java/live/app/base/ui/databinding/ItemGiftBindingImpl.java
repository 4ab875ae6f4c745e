package live.app.base.ui.databinding;

public class ItemGiftBindingImpl extends RootBindingImpl {
    public ItemGiftBindingImpl(h.k.d bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
