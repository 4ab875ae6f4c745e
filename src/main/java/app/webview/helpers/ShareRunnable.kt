/*
 * When run, takes the share request pending on the activity's JS bridge and sends it to QQ for
 * types 1 and 2, or to WeChat for types 3 and 4; any other type does nothing.
 */
package app.webview.helpers

import android.os.Bundle
import app.call.AppState
import app.call.ImageUrlHelper
import app.share.ShareParams
import tech.telbebex.livechat.app.api.WeChat
import tech.telbebex.livechat.app.app.AppData
import tech.telbebex.livechat.app.common.WebViewActivity

class ShareRunnable(private val activity: WebViewActivity) : Runnable {

    override fun run() {
        // Both qtJs and its shareRequest must be set before this runs, or the !! throws.
        val shareRequest = activity.qtJs!!.shareRequest!!
        when (shareRequest.type) {
            1, 2 -> {
                // The QQ branch does nothing when shareQQ has no shareParams, and the share call
                // is skipped when tencent is null.
                activity.shareQQ.shareParams?.also {
                    val params = Bundle()
                    val extMap = Bundle()
                    extMap.putString("hulian_extra_scene", "")
                    extMap.putString("hulian_call_back", "")
                    params.putBundle("extMap", extMap)
                    params.putString("title", shareRequest.title)
                    params.putString("summary", shareRequest.description)
                    params.putString("targetUrl", shareRequest.url)
                    if (shareRequest.type == 1) {
                        params.putInt("req_type", 1)
                        params.putString("imageUrl", shareRequest.image)
                        it.tencent?.shareToQQ(AppState.currentActivity, params, it.listener)
                    } else if (shareRequest.type == 2) {
                        params.putInt("req_type", 1)
                        // Type 2 goes to Qzone with the current user's avatar, made a full URL,
                        // instead of the request image, so currentUser must be non-null.
                        params.putStringArrayList("imageUrl", arrayListOf(ImageUrlHelper.toFullUrl(AppData.currentUser!!.avatar)))
                        it.tencent?.shareToQzone(AppState.currentActivity, params, it.listener)
                    }
                }
            }
            3, 4 -> {
                activity.shareWx.prepare()
                val shareParams = ShareParams(null, null, 3)
                // Type 3 passes 0 and type 4 passes 1 as the first argument of buildReq.
                if(shareRequest.type == 3) {
                    WeChat.api.sendReq(shareParams.buildReq(0, shareRequest))
                } else {
                    WeChat.api.sendReq(shareParams.buildReq(1, shareRequest))
                }
            }
        }
    }
}
