/*
 * The object exposed to JavaScript in the activity's WebView, with callJs as the reverse path for
 * pushing calls into the page. Methods marked @JavascriptInterface run off the UI thread, so those
 * that touch views or activities hop to the UI thread first. Login and share requests are
 * forwarded to helpers owned by WebViewActivity, and user data goes into AppData. Chat messages
 * are decoded by protocol and handed to whichever CallActivity is current.
 */
package app.chat.client.core.js

import android.content.Intent
import android.webkit.JavascriptInterface
import android.webkit.WebView
import app.call.AppState
import app.share.ShareRequest
import app.webview.helpers.ShareRunnable
import app.webview.helpers.StatusBarRunnable
import com.google.gson.Gson
import com.google.gson.JsonObject
import tech.telbebex.livechat.app.api.Response
import tech.telbebex.livechat.app.api.chat.GiftRecordMessage
import tech.telbebex.livechat.app.api.chat.RoomMessage
import tech.telbebex.livechat.app.api.user.User
import tech.telbebex.livechat.app.app.AppData
import tech.telbebex.livechat.app.common.WebViewActivity
import tech.telbebex.livechat.app.dialog.CallActivity
import tech.telbebex.livechat.app.dialog.VideoDialogActivity

class QtJsImpl(private val activity: WebViewActivity, private val webView: WebView) {
    private val gson = Gson()

    var shareRequest: ShareRequest? = null

    fun callJs(name: String, vararg args: Any?) {
        // Each argument is JSON-encoded, so strings arrive quoted and null as null: callJs("f", 1,
        // "a") runs f(1,"a").
        val script = name + "(" + args.joinToString(",") { gson.toJson(it) } + ")"
        // post moves evaluation onto the WebView's thread, since callers such as location or SDK
        // callbacks may run on other threads.
        webView.post { webView.evaluateJavascript(script, null) }
    }

    @JavascriptInterface
    fun share(json: String) {
        shareRequest = gson.fromJson(json, ShareRequest::class.java)
        activity.runOnUiThread(ShareRunnable(activity))
    }

    @JavascriptInterface
    fun setStatusBar(light: Boolean) {
        activity.runOnUiThread(StatusBarRunnable(activity, light))
    }

    @JavascriptInterface
    fun loginQQ() {
        activity.runOnUiThread { activity.signInQQ.login() }
    }

    @JavascriptInterface
    fun loginWx() {
        activity.runOnUiThread { activity.signInWx.login() }
    }

    @JavascriptInterface
    fun loginMobile() {
        activity.runOnUiThread { activity.mobVerify.verify() }
    }

    @JavascriptInterface
    fun setUser(json: String) {
        AppData.currentUser = gson.fromJson(json, User::class.java)
    }

    @JavascriptInterface
    fun openCall(json: String) {
        // The raw JSON is passed on unparsed as the "json" extra.
        activity.startActivity(Intent(activity, VideoDialogActivity::class.java).putExtra("json", json))
    }

    @JavascriptInterface
    fun sendMessage(json: String) {
        val message = gson.fromJson(json, JsonObject::class.java)
        // protocol decides how data is read. 1 and 7 become RoomMessage, with 7 also carrying a
        // gift record from data.body. 4 becomes a User. Anything else stays a string if it is
        // primitive, or the raw JSON element otherwise.
        val protocol = message.get("protocol").asInt
        val data = message.get("data")
        val body: Any? = when (protocol) {
            1, 7 -> gson.fromJson(data, RoomMessage::class.java).also {
                it.protocol = protocol
                // Replaces the body from the generic RoomMessage parse with a typed
                // GiftRecordMessage.
                if (protocol == 7) it.body = gson.fromJson(data.asJsonObject.get("body"), GiftRecordMessage::class.java)
            }
            4 -> gson.fromJson(data, User::class.java)
            else -> if (data.isJsonPrimitive) data.asString else data
        }
        val response = Response<Any>(data = body, protocol = protocol)
        // The message is dropped when the current activity is not a CallActivity.
        val screen = AppState.currentActivity as? CallActivity<*, *> ?: return
        screen.runOnUiThread { screen.handleResponse(response) }
    }

    @JavascriptInterface
    fun switchVideoLayout(mode: Int) {
        // The call is ignored unless a VideoDialogActivity is current.
        val screen = AppState.currentActivity as? VideoDialogActivity ?: return
        screen.runOnUiThread { screen.switchVideoLayout(mode) }
    }
}
