/*
 * Creates a QQ client with the app id from resources and bundles it with a listener that reports
 * to web.onQQShare, using share type 1.
 */
package tech.telbebex.livechat.app.common

import androidx.lifecycle.DefaultLifecycleObserver
import app.chat.client.core.js.QtJsImpl
import app.share.ShareParams
import com.tencent.tauth.Tencent
import tech.telbebex.livechat.app.R

class ShareQQ(activity: WebViewActivity, qtJs: QtJsImpl) : DefaultLifecycleObserver {
    val tencent: Tencent = Tencent.createInstance(activity.getString(R.string.qq_app_id), activity)
    val shareParams: ShareParams? = ShareParams(tencent, QQResultListener(qtJs, "web.onQQShare"), 1)
}
