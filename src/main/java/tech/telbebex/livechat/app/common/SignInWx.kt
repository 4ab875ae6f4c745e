/*
 * Each login re-registers the WeChat app id, then sends an authorization request for user-info
 * scope, tagged with state "login".
 */
package tech.telbebex.livechat.app.common

import androidx.lifecycle.DefaultLifecycleObserver
import app.chat.client.core.js.QtJsImpl
import com.tencent.mm.opensdk.modelmsg.SendAuth
import tech.telbebex.livechat.app.api.WeChat

class SignInWx(activity: WebViewActivity, qtJs: QtJsImpl) : DefaultLifecycleObserver {
    fun login() {
        WeChat.api.registerApp(WeChat.appId)
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "login"
        WeChat.api.sendReq(req)
    }
}
