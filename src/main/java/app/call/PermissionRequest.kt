/*
 * A builder-style permission helper: callers set the permission list, the rationale message and
 * the two callbacks, then call request(). If everything is already granted, onGranted runs at
 * once. Otherwise a non-cancelable dialog shows the message, and its positive button launches the
 * system request for multiple permissions. The result picks onGranted only when every permission
 * was granted, and onCancel otherwise.
 */
package app.call

import android.app.AlertDialog
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

class PermissionRequest(private val activity: ComponentActivity) {
    private var permissions: List<String> = emptyList()
    private var message: String = ""
    private var onGranted: () -> Unit = {}
    private var onCancel: () -> Unit = {}

    fun setPermissions(permissions: List<String>) {
        this.permissions = permissions
    }

    fun setMessage(message: String) {
        this.message = message
    }

    fun setOnGranted(onGranted: () -> Unit) {
        this.onGranted = onGranted
    }

    fun setOnCancel(onCancel: () -> Unit) {
        this.onCancel = onCancel
    }

    fun request() {
        // An empty permission list passes all(), so onGranted runs without any dialog.
        if (permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
            onGranted()
            return
        }
        val launcher = activity.activityResultRegistry.register(
            "permissions", ActivityResultContracts.RequestMultiplePermissions()
        ) { result -> if (result.values.all { it }) onGranted() else onCancel() }
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton("去授权") { _, _ -> launcher.launch(permissions.toTypedArray()) }
            .setNegativeButton("取消") { _, _ -> onCancel() }
            .show()
    }
}
