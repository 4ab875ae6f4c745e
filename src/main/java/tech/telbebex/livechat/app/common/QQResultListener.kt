/*
 * Relays QQ SDK results to the named page function as a code plus data: 0 with the response text,
 * the SDK's code with its message, or -2 with null on cancel.
 */
package tech.telbebex.livechat.app.common

import app.chat.client.core.js.QtJsImpl
import com.tencent.tauth.IUiListener

class QQResultListener(private val qtJs: QtJsImpl, private val function: String) : IUiListener {
    override fun onComplete(response: Any?) = qtJs.callJs(function, 0, response?.toString())

    override fun onError(code: Int, message: String?) = qtJs.callJs(function, code, message)

    override fun onCancel() = qtJs.callJs(function, -2, null)
}
