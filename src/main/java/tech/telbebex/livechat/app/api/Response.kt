/*
 * The server envelope; isSuccess holds only when code is 0, which is also the default.
 */
package tech.telbebex.livechat.app.api

class Response<T>(val code: Int = 0, val message: String? = null, val data: T? = null, val protocol: Int = 0) {
    val isSuccess: Boolean
        get() = code == 0
}
