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
        // Both qtJs and shareRequest must be set, or this throws.
        val shareRequest = activity.qtJs!!.shareRequest!!
        // Types 1 and 2 share through QQ, 3 and 4 through WeChat; other types do nothing.
        when (shareRequest.type) {
            1, 2 -> {
                val params = activity.shareQQ.shareParams
                // Without QQ share params, nothing is shared.
                params?.also {
                    // A new Bundle that shadows the outer params name.
                    val params: Bundle = Bundle()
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
                        // Qzone gets the current user's avatar as its image list, not the request
                        // image; currentUser must be set.
                        val arrayList = ArrayList<String>().apply {
                            add(ImageUrlHelper.toFullUrl(AppData.currentUser!!.avatar))
                        }
                        params.putStringArrayList("imageUrl", arrayList)
                        it.tencent?.shareToQzone(AppState.currentActivity, params, it.listener)
                    }
                }
            }
            3, 4 -> {
                val api = activity.shareWx
                api.prepare()
                val shareParams = ShareParams(null, null, 3)
                // Type 3 passes 0 and type 4 passes 1 to buildReq.
                if(shareRequest.type == 3) {
                    WeChat.api.sendReq(shareParams.buildReq(0, shareRequest))
                } else {
                    WeChat.api.sendReq(shareParams.buildReq(1, shareRequest))
                }
            }
        }
    }
}
