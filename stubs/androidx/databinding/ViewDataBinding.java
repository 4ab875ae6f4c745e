// Stand-in for the data binding runtime's ViewDataBinding (not served).
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class ViewDataBinding {
    private final View rootView;

    /**
     * Both bindingComponent and localFieldCount are dropped here; the library keeps the component
     * and sizes its field listeners by the count.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.rootView = root;
    }

    public View getRoot() {
        return rootView;
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                                boolean attachToParent, Object bindingComponent) {
        return (T) bind(new DataBinderMapperImpl(), (DataBindingComponent) bindingComponent, inflater.inflate(layoutId, parent, attachToParent), layoutId);
    }

    private static ViewDataBinding bind(DataBinderMapper mapper, DataBindingComponent bindingComponent, View root, int layoutId) {
        ViewDataBinding binding = mapper.getDataBinder(bindingComponent, root, layoutId);
        List<DataBinderMapper> dependencies = mapper.collectDependencies();
        for (int next = 0; binding == null && dependencies != null && next < dependencies.size(); next++) {
            binding = bind(dependencies.get(next), bindingComponent, root, layoutId);
        }
        return binding;
    }

    /**
     * Here includes is ignored and only ids are matched; the library also places views by their
     * binding tags and included layouts.
     */
    public static Object[] mapBindings(Object bindingComponent, View root, int numBindings, Object includes,
                                       SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        mapById(root, bindings, viewsWithIds);
        return bindings;
    }

    private static void mapById(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        int index = viewsWithIds == null ? 0 : viewsWithIds.get(view.getId());
        if (index > 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int child = 0; child < group.getChildCount(); child++) {
                mapById(group.getChildAt(child), bindings, viewsWithIds);
            }
        }
    }

    protected void requestRebind() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (hasPendingBindings()) {
                executeBindings();
            }
        });
    }

    public abstract void invalidateAll();

    public abstract boolean setVariable(int variableId, Object value);

    public abstract boolean hasPendingBindings();

    protected abstract void executeBindings();
}
