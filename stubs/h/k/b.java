// Stand-in for the data binding runtime's mapper base class (not served), under its obfuscated name.
package h.k;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.List;

public abstract class b {
    public List<b> a() {
        return null;
    }

    public abstract ViewDataBinding b(d bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding c(d bindingComponent, View[] views, int layoutId);
}
