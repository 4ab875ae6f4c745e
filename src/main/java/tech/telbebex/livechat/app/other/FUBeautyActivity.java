/*
 * Adds a beauty control panel to a base activity once the beauty setup callback runs, and passes
 * resume and touch events on to it. The panel stays null until onBeautyInit, so the other handlers
 * check it first.
 */
package tech.telbebex.livechat.app.other;

import android.view.MotionEvent;

import com.faceunity.fulivedemo.ui.control.BeautyControlView;

import live.app.base.ui.activity.BaseActivity;

public class FUBeautyActivity extends BaseActivity {

    public BeautyControlView beautyControlView;

    @Override
    public void onBeautyInit() {
        super.onBeautyInit();
        beautyControlView = new BeautyControlView(this);
        content.addView(beautyControlView);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (beautyControlView != null) {
            beautyControlView.onResume();
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch that reaches the activity while the panel is shown collapses the panel's bottom
        // layout, and normal touch handling then continues.
        if (beautyControlView != null && beautyControlView.isShown()) {
            beautyControlView.hideBottomLayoutAnimator();
        }
        return super.onTouchEvent(event);
    }

}
