package live.app.base.ui.databinding;

public class PopupSvgaPlayerBindingImpl extends RootBindingImpl {
    public PopupSvgaPlayerBindingImpl(h.k.d bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
