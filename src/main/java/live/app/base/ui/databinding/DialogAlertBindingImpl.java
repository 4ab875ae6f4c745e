package live.app.base.ui.databinding;

public class DialogAlertBindingImpl extends RootBindingImpl {
    public DialogAlertBindingImpl(h.k.d bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
