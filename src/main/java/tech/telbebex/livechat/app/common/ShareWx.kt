/*
 * prepare registers the shared WeChat API with its app id ahead of a share.
 */
package tech.telbebex.livechat.app.common

import androidx.lifecycle.DefaultLifecycleObserver
import app.chat.client.core.js.QtJsImpl
import tech.telbebex.livechat.app.api.WeChat

class ShareWx(activity: WebViewActivity, qtJs: QtJsImpl) : DefaultLifecycleObserver {
    fun prepare() {
        WeChat.api.registerApp(WeChat.appId)
    }
}
