package live.app.base.ui.databinding;

public class BaseUrlBindingImpl extends RootBindingImpl {
    public BaseUrlBindingImpl(h.k.d bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
