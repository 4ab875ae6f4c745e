/*
 * Adjusts the status bar through the decor view's system UI flags. setLightMode sets or clears the
 * light-status-bar flag, which gives dark icons, and does nothing below Android M. setTransparent
 * clears the bar color and lets content draw beneath the bar.
 */
package common.android.ui.util

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View

object StatusBarUtil {
    fun setLightMode(activity: Activity, light: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decorView = activity.window.decorView
            decorView.systemUiVisibility = if (light) {
                decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                // AND-ing with the inverted mask clears only that bit and leaves the other flags
                // intact.
                decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        }
    }

    fun setTransparent(activity: Activity) {
        val window = activity.window
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }
}
