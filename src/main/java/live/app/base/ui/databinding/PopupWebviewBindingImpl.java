package live.app.base.ui.databinding;

public class PopupWebviewBindingImpl extends RootBindingImpl {
    public PopupWebviewBindingImpl(h.k.d bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
