/*
 * While the activity is resumed and fine location is granted, this observer receives GPS fixes and
 * forwards each latitude and longitude to the page as web.onLocation. Updates stop on pause.
 * Without permission at resume, nothing is requested until the next resume.
 */
package tech.telbebex.livechat.app.common

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationListener
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.chat.client.core.js.QtJsImpl

class Location(private val activity: WebViewActivity, private val qtJs: QtJsImpl) : DefaultLifecycleObserver {
    private val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val listener = LocationListener { qtJs.callJs("web.onLocation", it.latitude, it.longitude) }

    override fun onResume(owner: LifecycleOwner) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Updates come at most once every 5000 ms, and only after moving at least 10 m.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 5000L, 10f, listener)
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        locationManager.removeUpdates(listener)
    }
}
