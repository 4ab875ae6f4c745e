/*
 * Starts QQ login with scope "all" on its own Tencent client and reports the outcome to the page
 * through web.onQQLogin.
 */
package tech.telbebex.livechat.app.common

import androidx.lifecycle.DefaultLifecycleObserver
import app.chat.client.core.js.QtJsImpl
import com.tencent.tauth.Tencent
import tech.telbebex.livechat.app.R

class SignInQQ(private val activity: WebViewActivity, qtJs: QtJsImpl) : DefaultLifecycleObserver {
    val tencent: Tencent = Tencent.createInstance(activity.getString(R.string.qq_app_id), activity)
    private val listener = QQResultListener(qtJs, "web.onQQLogin")

    fun login() {
        tencent.login(activity, "all", listener)
    }
}
