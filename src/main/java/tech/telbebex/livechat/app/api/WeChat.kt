/*
 * A shared WeChat API handle created with the app id from resources. MyApp.instance must be set
 * before first access.
 */
package tech.telbebex.livechat.app.api

import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import tech.telbebex.livechat.app.R
import tech.telbebex.livechat.app.app.MyApp

object WeChat {
    val appId: String by lazy { MyApp.instance.getString(R.string.wx_app_id) }

    var api: IWXAPI = WXAPIFactory.createWXAPI(MyApp.instance, appId, true)
}
