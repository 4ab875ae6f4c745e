/*
 * Shows toasts through the application instance and converts dp to pixels using the system
 * density.
 */
package app.call

import android.content.res.Resources
import android.widget.Toast
import tech.telbebex.livechat.app.app.MyApp

object ToastUtil {
    fun showToast(text: String) {
        Toast.makeText(MyApp.instance, text, Toast.LENGTH_SHORT).show()
    }

    /**
     * Adding 0.5 rounds the result: 3 dp at density 1.5 is 4.5, which gives 5.
     */
    fun dp2px(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
