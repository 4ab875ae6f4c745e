package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

import app.databinding.LayoutDataBinderMapper;
import h.k.b;
import h.k.d;

public class DataBinderMapperImpl extends b {
    @Override
    public List<b> a() {
        return Collections.singletonList(new LayoutDataBinderMapper());
    }

    @Override
    public ViewDataBinding b(d bindingComponent, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding c(d bindingComponent, View[] views, int layoutId) {
        return null;
    }
}
