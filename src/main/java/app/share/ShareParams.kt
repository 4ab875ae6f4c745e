/*
 * Carries a QQ client, its result listener and a share type, and builds WeChat webpage share
 * requests from a ShareRequest's URL, title and description for a given scene.
 */
package app.share

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent

class ShareParams(val tencent: Tencent?, val listener: IUiListener?, val type: Int) {

    fun buildReq(scene: Int, shareRequest: ShareRequest): SendMessageToWX.Req {
        val message = WXMediaMessage(WXWebpageObject(shareRequest.url))
        message.title = shareRequest.title
        message.description = shareRequest.description
        val req = SendMessageToWX.Req()
        // The timestamp suffix gives each request its own transaction id.
        req.transaction = "webpage" + System.currentTimeMillis()
        req.message = message
        req.scene = scene
        return req
    }
}
