/*
 * On construction, finds manifest permissions that are not yet granted. If none are missing, it
 * runs onGranted. Otherwise it requests them with code 1, but only when requestNow is set. Results
 * reach the activity's onRequestPermissionsResult, never onGranted.
 */
package app.chat.client.core.util

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class PermissionRequester(activity: Activity, requestNow: Boolean, onGranted: Runnable?) {
    init {
        val missing = activity.packageManager.getPackageInfo(activity.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!.filter { ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED }
        if (missing.isEmpty()) {
            onGranted?.run()
        } else if (requestNow) {
            ActivityCompat.requestPermissions(activity, missing.toTypedArray(), 1)
        }
    }
}
