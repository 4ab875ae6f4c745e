/*
 * Shared test helpers: resetAppState empties the app-wide singletons and grants every permission
 * the manifest requests, Backend keeps one LocalApiServer on the port of api_base_url, open sets
 * up a WebViewActivity from its url and noQtJs extras, and idle, waitFor, click and lastJs drain
 * the main looper so posted work has run before a check.
 */
package tech.telbebex.livechat.app

import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import app.call.AppState
import backend.LocalApiServer
import org.junit.Assert.assertTrue
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import tech.telbebex.livechat.app.api.ApiProvider
import tech.telbebex.livechat.app.app.AppData
import tech.telbebex.livechat.app.common.WebViewActivity

/**
 * Gift sends pass only with sid=1 in the Cookie header and are paid from balance 5, so a single
 * rose at price 1 leaves 4 and one guard at price 9 is refused.
 */
const val BACKEND_DATA = """{"cookie":"sid=1","balance":5,"beautySetting":{"blurLevel":0.7},
    "gifts":[{"id":1,"name":"rose","price":1,"type":1,"svgaUrl":"rose.svga"},{"id":2,"name":"guard","price":9,"type":2}]}"""

fun resetAppState() {
    AppData.qtJs = null
    AppData.currentQtJs = null
    AppData.currentUser = null
    AppData.webView = null
    AppData.startExtra = null
    AppData.beautySetting = null
    ApiProvider.cookie = null
    AppState.currentActivity = null
    val app = RuntimeEnvironment.getApplication()
    // requestedPermissions is null when the manifest requests none, so the !! throws there.
    shadowOf(app).grantPermissions(*app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!)
}

fun waitFor(seconds: Int = 10, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000L
    while (!condition() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    // A last drain lets work posted during the final sleep run before the check.
    shadowOf(Looper.getMainLooper()).idle()
    assertTrue("condition not met in ${seconds}s", condition())
}

object Backend {
    private var server: LocalApiServer? = null

    fun serve(dataJson: String) {
        // Only the first call binds the port; later calls replace the data in place, which also
        // resets the balance.
        server?.setData(dataJson) ?: run {
            server = LocalApiServer(java.net.URI(RuntimeEnvironment.getApplication().getString(R.string.api_base_url)).port, dataJson)
        }
    }
}

fun click(dialog: AlertDialog, button: Int) {
    dialog.getButton(button).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

fun open(url: String? = "http://127.0.0.1/", noQtJs: Boolean = false) = Robolectric.buildActivity(WebViewActivity::class.java,
    Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java).putExtra("url", url).putExtra("noQtJs", noQtJs)
).setup()

fun lastJs(activity: WebViewActivity): String? {
    idle()
    return shadowOf(activity.binding.webview).lastEvaluatedJavascript
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()
