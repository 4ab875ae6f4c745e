package live.app.base.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RootBindingImpl extends ViewDataBinding {
    private long dirtyFlags = -1;

    protected RootBindingImpl(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        root.setTag(h.k.g.a.dataBinding, this);
        j();
    }

    @Override
    public void j() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        o();
    }

    @Override
    public boolean q(int variableId, Object obj) {
        return false;
    }

    @Override
    public boolean h() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void d() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
