// Stand-in for the QQ SDK's result listener (a sign-in and share service, not served).
package com.tencent.tauth

interface IUiListener {
    fun onComplete(response: Any?)

    fun onError(code: Int, message: String?)

    fun onCancel()
}
