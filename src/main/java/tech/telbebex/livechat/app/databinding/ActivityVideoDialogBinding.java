/*
 * Typed view holder for the video call layout. The constructor casts entries of the inflated views
 * array into named final fields, and a subclass binds a CallState through setViewModel. The call
 * screen drives these views: its layout switching resizes and hides the frames, while the
 * SurfaceViews inside them stay the render targets for local and remote video.
 */
package tech.telbebex.livechat.app.databinding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import live.app.base.ui.databinding.RootBindingImpl;

import tech.telbebex.livechat.app.dialog.CallState;

public abstract class ActivityVideoDialogBinding extends RootBindingImpl {
    public final FrameLayout flRemoteVideo;
    public final SurfaceView remoteVideo;
    public final FrameLayout flLocalVideo;
    public final SurfaceView localVideo;
    public final FrameLayout flWebContainer;
    public final Chronometer timerConnect;
    public final ListView lvChat;
    public final Button btnStart;
    public final LinearLayout llBtn;
    public final Button btnChat;
    public final Button btnGift;
    public final LinearLayout viewInput;
    public final EditText etChat;
    public final Button btnSend;

    /**
     * Entries 1 to 14 must hold views of exactly these classes in this order, or a cast throws
     * ClassCastException. Entry 0 is never read here.
     */
    public ActivityVideoDialogBinding(Object bindingComponent, View root, Object[] views) {
        super(bindingComponent, root);
        this.flRemoteVideo = (FrameLayout) views[1];
        this.remoteVideo = (SurfaceView) views[2];
        this.flLocalVideo = (FrameLayout) views[3];
        this.localVideo = (SurfaceView) views[4];
        this.flWebContainer = (FrameLayout) views[5];
        this.timerConnect = (Chronometer) views[6];
        this.lvChat = (ListView) views[7];
        this.btnStart = (Button) views[8];
        this.llBtn = (LinearLayout) views[9];
        this.btnChat = (Button) views[10];
        this.btnGift = (Button) views[11];
        this.viewInput = (LinearLayout) views[12];
        this.etChat = (EditText) views[13];
        this.btnSend = (Button) views[14];
    }

    /**
     * Left to the concrete subclass, which stores the CallState that the layout binds to.
     */
    public abstract void setViewModel(CallState viewModel);
}
