/*
 * A binding with nothing of its own; RootBindingImpl handles the root.
 */
package live.app.base.ui.databinding;

public class LayoutDialogWaitBindingImpl extends RootBindingImpl {
    public LayoutDialogWaitBindingImpl(Object bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
