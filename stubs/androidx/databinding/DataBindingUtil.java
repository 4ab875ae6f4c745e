// Stand-in for the data binding runtime's DataBindingUtil (not served): nothing here sets a default component.
package androidx.databinding;

public class DataBindingUtil {
    public static DataBindingComponent getDefaultComponent() {
        return null;
    }
}
