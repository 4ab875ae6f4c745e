/*
 * A binding exposing nothing of its own; RootBindingImpl does the work.
 */
package live.app.base.ui.databinding;

public class PopupWebviewBindingImpl extends RootBindingImpl {
    public PopupWebviewBindingImpl(Object bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
