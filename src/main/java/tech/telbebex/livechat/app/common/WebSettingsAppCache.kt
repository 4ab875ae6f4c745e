/*
 * Extension setters that look up the two app-cache methods on the runtime WebSettings class by
 * reflection and call them. They do nothing when the lookup or the call throws.
 */
package tech.telbebex.livechat.app.common

import android.webkit.WebSettings

// WebView dropped its AppCache in API 33, and with it these two settings: where they still exist, they are set.

fun WebSettings.setAppCacheEnabled(enabled: Boolean) {
    runCatching { javaClass.getMethod("setAppCacheEnabled", Boolean::class.javaPrimitiveType).invoke(this, enabled) }
}

fun WebSettings.setAppCachePath(path: String) {
    runCatching { javaClass.getMethod("setAppCachePath", String::class.java).invoke(this, path) }
}
