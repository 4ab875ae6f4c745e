/*
 * Data binding for the video call layout. A static table maps each view id to a slot in the array
 * that mapBindings fills. setViewModel stores a CallState and schedules a rebind. On each rebind,
 * btnStart is hidden once the state reports a live start request, and shown otherwise, including
 * when no state is set.
 */
package live.app.base.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tech.telbebex.livechat.app.R;
import tech.telbebex.livechat.app.databinding.ActivityVideoDialogBinding;
import tech.telbebex.livechat.app.dialog.CallState;

public class ActivityVideoDialogBindingImpl extends ActivityVideoDialogBinding {

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        int[] ids = {R.id.flRemoteVideo, R.id.remoteVideo, R.id.flLocalVideo, R.id.localVideo, R.id.flWebContainer,
                R.id.timerConnect, R.id.lvChat, R.id.btnStart, R.id.llBtn, R.id.btnChat, R.id.btnGift, R.id.viewInput,
                R.id.etChat, R.id.btnSend};
        for (int slot = 0; slot < ids.length; slot++) {
            // Slots start at 1, so the 14 ids fill slots 1 to 14 of the 15-entry array passed to
            // mapBindings.
            VIEWS_WITH_IDS.put(ids[slot], slot + 1);
        }
    }

    private CallState viewModel;

    public ActivityVideoDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, VIEWS_WITH_IDS));
    }

    @Override
    public void setViewModel(CallState viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        super.executeBindings();
        btnStart.setVisibility(viewModel != null && viewModel.getLiveStartRequested() ? View.GONE : View.VISIBLE);
    }
}
