/*
 * Process-wide mutable state shared across activities. It holds the configuration MyApp sets at
 * startup, the JavaScript bridges, the WebView, the current user, a pending start extra and the
 * beauty settings.
 */
package tech.telbebex.livechat.app.app

import android.webkit.WebView
import app.chat.client.core.js.QtJsImpl
import tech.telbebex.livechat.app.api.other.BeautySetting
import tech.telbebex.livechat.app.api.user.User

object AppData {
    var appConfig: AppConfig? = null

    var qtJs: QtJsImpl? = null
    var currentQtJs: QtJsImpl? = null

    var currentUser: User? = null

    var webView: WebView? = null

    var startExtra: StartExtra? = null

    var beautySetting: BeautySetting? = null
}
