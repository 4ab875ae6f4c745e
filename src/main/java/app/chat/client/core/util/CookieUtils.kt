/*
 * Splits ApiProvider's cookie header on ";" and sets each part for the URL, then flushes. A null
 * cookie sets nothing.
 */
package app.chat.client.core.util

import android.webkit.CookieManager
import tech.telbebex.livechat.app.api.ApiProvider

object CookieUtils {
    fun syncCookie(url: String, cookieManager: CookieManager) {
        cookieManager.setAcceptCookie(true)
        ApiProvider.cookie?.split(";")?.forEach { cookieManager.setCookie(url, it.trim()) }
        cookieManager.flush()
    }
}
