/*
 * A lifecycle observer holding a receiver that starts WhiteService when the screen turns off. It
 * unregisters that receiver when the observed owner is destroyed. The receiver must have been
 * registered with activity by then, because unregisterReceiver throws for a receiver that is not
 * registered.
 */
package tech.telbebex.livechat.app.common

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import tech.telbebex.livechat.app.keepalive.WhiteService

class KeepAlive(val activity: Activity) : DefaultLifecycleObserver {
    val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == Intent.ACTION_SCREEN_OFF) {
                context.startService(Intent(context, WhiteService::class.java))
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        activity.unregisterReceiver(receiver)
    }
}
