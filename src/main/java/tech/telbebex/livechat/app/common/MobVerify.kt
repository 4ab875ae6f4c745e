/*
 * Starts SecVerify verification and passes its token and error to the page's web.onMobVerify.
 */
package tech.telbebex.livechat.app.common

import androidx.lifecycle.DefaultLifecycleObserver
import app.chat.client.core.js.QtJsImpl
import com.mob.secverify.SecVerify

class MobVerify(private val activity: WebViewActivity, private val qtJs: QtJsImpl) : DefaultLifecycleObserver {
    fun verify() {
        SecVerify.verify(activity) { token, error -> qtJs.callJs("web.onMobVerify", token, error) }
    }
}
