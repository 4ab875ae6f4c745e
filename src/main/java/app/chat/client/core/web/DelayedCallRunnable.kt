/*
 * Clears AppData.startExtra, then opens VideoDialogActivity from AppState's current activity with
 * the JSON as the "json" extra. A current activity must exist when this runs.
 */
package app.chat.client.core.web

import android.content.Intent
import app.call.AppState
import tech.telbebex.livechat.app.app.AppData
import tech.telbebex.livechat.app.dialog.VideoDialogActivity

class DelayedCallRunnable(private val json: String?) : Runnable {
    override fun run() {
        AppData.startExtra = null
        val context = AppState.currentActivity!!
        context.startActivity(Intent(context, VideoDialogActivity::class.java).putExtra("json", json))
    }
}
