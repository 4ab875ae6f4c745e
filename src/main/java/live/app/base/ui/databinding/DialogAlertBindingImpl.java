/*
 * A binding without views or variables; RootBindingImpl does all the work.
 */
package live.app.base.ui.databinding;

public class DialogAlertBindingImpl extends RootBindingImpl {
    public DialogAlertBindingImpl(Object bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
