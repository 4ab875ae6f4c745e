// Stand-in for the data binding runtime's mapper base class (not served).
package androidx.databinding;

import android.view.View;

import java.util.List;

public abstract class DataBinderMapper {
    /**
     * Null here; the library's base class returns an empty list.
     */
    public List<DataBinderMapper> collectDependencies() {
        return null;
    }

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);
}
