/*
 * Opens a URL in whichever app handles ACTION_VIEW, or shows the given message as a toast when no
 * app can.
 */
package app.call

import android.content.Context
import android.content.Intent
import android.net.Uri

object CallLauncher {
    fun openUrl(context: Context, url: String, notInstalledMessage: String) {
        // NEW_TASK lets a non-activity context, such as the application, start the intent.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        } else {
            ToastUtil.showToast(notInstalledMessage)
        }
    }
}
