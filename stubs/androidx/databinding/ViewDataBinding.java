// Stand-in for the data binding runtime's ViewDataBinding (not served), under the names the app's bindings call.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayDeque;
import java.util.List;

public abstract class ViewDataBinding {
    private final View rootView;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.rootView = root;
    }

    public View getRoot() {
        return rootView;
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T i(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                  boolean attachToParent, Object bindingComponent) {
        View root = inflater.inflate(layoutId, parent, attachToParent);
        ArrayDeque<h.k.b> mappers = new ArrayDeque<>();
        mappers.add(new DataBinderMapperImpl());
        while (!mappers.isEmpty()) {
            h.k.b mapper = mappers.poll();
            ViewDataBinding binding = mapper.b((h.k.d) bindingComponent, root, layoutId);
            if (binding != null) {
                return (T) binding;
            }
            List<h.k.b> dependencies = mapper.a();
            if (dependencies != null) {
                mappers.addAll(dependencies);
            }
        }
        return null;
    }

    public static Object[] m(Object bindingComponent, View root, int numBindings, Object includes,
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

    protected void o() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (h()) {
                d();
            }
        });
    }

    public abstract void j();

    public abstract boolean q(int variableId, Object value);

    public abstract boolean h();

    protected abstract void d();
}
