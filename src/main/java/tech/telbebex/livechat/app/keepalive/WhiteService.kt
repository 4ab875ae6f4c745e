package tech.telbebex.livechat.app.keepalive

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import tech.telbebex.livechat.app.R

open class WhiteService : Service() {
    open val notificationId = 1

    override fun onCreate() {
        super.onCreate()
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager::class.java)
                .createNotificationChannel(NotificationChannel("keepalive", getString(R.string.app_name), NotificationManager.IMPORTANCE_MIN))
            Notification.Builder(this, "keepalive")
        } else {
            @Suppress("DEPRECATION") Notification.Builder(this)
        }
        startForeground(notificationId, builder.setContentTitle(getString(R.string.app_name)).setSmallIcon(android.R.drawable.stat_notify_chat).build())
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_STICKY

    override fun onBind(intent: Intent?): IBinder? = null
}
