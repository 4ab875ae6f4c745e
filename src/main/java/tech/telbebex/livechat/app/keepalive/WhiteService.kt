/*
 * Keeps itself in the foreground with a minimal-importance notification on the "keepalive"
 * channel. It asks to be recreated after being killed and refuses binding.
 */
package tech.telbebex.livechat.app.keepalive

import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import tech.telbebex.livechat.app.R

/** A foreground service with a visible notification, so that the system keeps the app running. */
open class WhiteService : Service() {
    /**
     * Subclasses override this so that each service posts its notification under its own id.
     */
    open val notificationId = 1

    override fun onCreate() {
        super.onCreate()
        // The channel must exist before startForeground posts to it. Creating a channel that
        // already exists changes nothing.
        NotificationManagerCompat.from(this).createNotificationChannel(
            NotificationChannelCompat.Builder("keepalive", NotificationManagerCompat.IMPORTANCE_MIN).setName(getString(R.string.app_name)).build()
        )
        startForeground(notificationId, NotificationCompat.Builder(this, "keepalive")
            .setContentTitle(getString(R.string.app_name)).setSmallIcon(android.R.drawable.stat_notify_chat).build())
    }

    /**
     * START_STICKY makes the system recreate the service after killing it, calling this again with
     * a null intent.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_STICKY

    override fun onBind(intent: Intent?): IBinder? = null
}
