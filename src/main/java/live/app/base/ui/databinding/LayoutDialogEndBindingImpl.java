package live.app.base.ui.databinding;

public class LayoutDialogEndBindingImpl extends RootBindingImpl {
    public LayoutDialogEndBindingImpl(h.k.d bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
