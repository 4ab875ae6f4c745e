/*
 * Receives WeChat's callback intent, hands it to the SDK with itself as handler, and finishes at
 * once. Sign-in answers reach the page as web.onWxLogin with the error code and the auth code.
 * Every other answer is reported as web.onWxShare with its error code.
 */
package tech.telbebex.livechat.app.wxapi

import android.app.Activity
import android.os.Bundle
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import tech.telbebex.livechat.app.api.WeChat
import tech.telbebex.livechat.app.app.AppData

class WXEntryActivity : Activity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WeChat.api.handleIntent(intent, this)
        finish()
    }

    override fun onReq(req: BaseReq) {}

    override fun onResp(resp: BaseResp) {
        if (resp is SendAuth.Resp) {
            // With no current page bridge, the answer is dropped.
            AppData.currentQtJs?.callJs("web.onWxLogin", resp.errCode, resp.code)
        } else {
            AppData.currentQtJs?.callJs("web.onWxShare", resp.errCode)
        }
    }
}
