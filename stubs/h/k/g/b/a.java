// Stand-in for the data binding library's own mapper (not served): the library has no layouts.
package h.k.g.b;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import h.k.d;

public class a extends h.k.b {
    @Override
    public ViewDataBinding b(d bindingComponent, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding c(d bindingComponent, View[] views, int layoutId) {
        return null;
    }
}
