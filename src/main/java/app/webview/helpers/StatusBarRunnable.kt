/*
 * When run, applies a status bar style to the activity, always enabling light mode first and then
 * branching on lightStatusBar.
 */
package app.webview.helpers

import android.os.Build
import android.view.View
import common.android.ui.util.StatusBarUtil
import tech.telbebex.livechat.app.common.WebViewActivity

class StatusBarRunnable(
    private val activity: WebViewActivity,
    private val lightStatusBar: Boolean
) : Runnable {

    override fun run() {
        StatusBarUtil.setLightMode(activity, true)
        if (lightStatusBar) {
            StatusBarUtil.setTransparent(activity)
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity.window?.decorView?.apply {
                    // Only the light-status-bar bit is cleared, so the other visibility flags stay
                    // as they are, and the version check guards the flag, which exists from API
                    // 23.
                    systemUiVisibility =
                        systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                }
            }
        }
    }
}
