/*
 * Prefixes relative paths with the API base, joined by exactly one slash. Absolute http or https
 * URLs pass through unchanged, and null becomes an empty string.
 */
package app.call

import tech.telbebex.livechat.app.app.AppData

object ImageUrlHelper {
    fun toFullUrl(path: String?): String {
        if (path == null || path.startsWith("http://") || path.startsWith("https://")) return path ?: ""
        return AppData.appConfig!!.apiBaseUrl.trimEnd('/') + "/" + path.trimStart('/')
    }
}
