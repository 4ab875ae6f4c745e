/*
 * The application entry point. It stores itself as instance, builds AppConfig from resources,
 * plants a debug Timber tree and tracks the current activity in AppState. Anything that reads
 * MyApp.instance or AppData.appConfig depends on onCreate having run first.
 */
package tech.telbebex.livechat.app.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import app.call.AppState
import tech.telbebex.livechat.app.R
import timber.log.Timber

class MyApp : Application() {

    companion object {
        lateinit var instance: MyApp

        /**
         * Opens the private "app" preferences file; this works only after onCreate has assigned
         * instance.
         */
        fun getPrefs(): SharedPreferences = instance.getSharedPreferences("app", Context.MODE_PRIVATE)
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned before anything else, so companion helpers such as getPrefs work from here on.
        instance = this
        AppData.appConfig = AppConfig(
            getString(R.string.home_url),
            getString(R.string.api_base_url),
            resources.getInteger(R.integer.beauty_setting_status)
        )
        Timber.plant(Timber.DebugTree())
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // Both creation and resume update the current activity, so the most recently shown
                // one wins.
                AppState.currentActivity = activity
            }

            override fun onActivityResumed(activity: Activity) {
                AppState.currentActivity = activity
            }

            override fun onActivityDestroyed(activity: Activity) {
                // The identity check stops a late destroy of an older activity from clearing a
                // newer current one.
                if (AppState.currentActivity === activity) AppState.currentActivity = null
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }
}
