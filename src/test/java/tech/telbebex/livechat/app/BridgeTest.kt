/*
 * Robolectric tests of the web page's native bridge. Each test opens the web view activity with a
 * signed-in user and calls bridge methods as the page would. It then checks the intents started,
 * the requests sent to WeChat, and the last JavaScript call made back into the page. A proxy
 * replaces the WeChat API and records every request sent through sendReq.
 */
package tech.telbebex.livechat.app

import android.app.Activity
import android.content.*
import android.location.LocationManager
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelmsg.*
import com.tencent.mm.opensdk.openapi.IWXAPI
import org.junit.Assert.*
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import tech.telbebex.livechat.app.common.WebViewActivity
import tech.telbebex.livechat.app.api.WeChat
import tech.telbebex.livechat.app.api.user.User
import tech.telbebex.livechat.app.app.AppData
import tech.telbebex.livechat.app.wxapi.WXEntryActivity
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class BridgeTest {
    private val app = RuntimeEnvironment.getApplication()
    private val sentToWeChat = mutableListOf<BaseReq>()
    private lateinit var controller: ActivityController<WebViewActivity>
    private val page get() = controller.get()

    @Before
    fun setUp() {
        resetAppState()
        // What the app hands to WeChat, which is not installed here.
        WeChat.api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IWXAPI::class.java)) { _, method, args ->
            if (method.name == "sendReq") sentToWeChat += args[0] as BaseReq
            // Boolean methods answer true, so the app treats each call as accepted; every other
            // method answers null.
            if (method.returnType == Boolean::class.javaPrimitiveType) true else null
        } as IWXAPI
        // This user's avatar path is what share type 2 turns into an absolute image URL.
        AppData.currentUser = User(7, "me", "/avatar/7.png")
        controller = open()
    }

    /**
     * Reads and consumes the next activity started for a result, which is how QQ requests show up
     * here.
     */
    private fun qqRequest(): Intent = shadowOf(page).nextStartedActivityForResult.intent

    @Test
    fun shareGoesToQQQzoneOrWeChatByType() {
        val share = """{"type":%d,"title":"T","description":"D","url":"u","image":"i"}"""
        page.qtJs!!.share(share.format(1))
        val qq = qqRequest()
        // Type 1 maps title, description, url and image onto the QQ extras title, summary,
        // targetUrl and imageUrl.
        assertEquals(listOf("T", "D", "u", "i"), listOf("title", "summary", "targetUrl", "imageUrl").map { qq.getStringExtra(it) })
        page.qtJs!!.share(share.format(2))
        assertEquals(listOf("http://127.0.0.1:18080/avatar/7.png"), qqRequest().getStringArrayListExtra("imageUrl"))
        // Shares 3 to 5 together produce exactly two WeChat requests, with scenes 0 then 1, and
        // the second one carries the page URL.
        page.qtJs!!.share(share.format(3))
        page.qtJs!!.share(share.format(4))
        page.qtJs!!.share(share.format(5))
        assertEquals(listOf(0, 1), sentToWeChat.map { (it as SendMessageToWX.Req).scene })
        assertEquals("u", ((sentToWeChat[1] as SendMessageToWX.Req).message.mediaObject as WXWebpageObject).webpageUrl)
        // The type 2 request was already consumed, so a null here shows that none of types 3 to 5
        // started an activity.
        assertNull(shadowOf(page).nextStartedActivityForResult)
    }

    @Test
    fun qqAnswersReachThePage() {
        page.qtJs!!.loginQQ()
        // A QQ login result reaches the page with code 0 and the raw response JSON passed as a
        // string.
        shadowOf(page).receiveResult(qqRequest(), Activity.RESULT_OK, Intent().putExtra("key_response", """{"openid":"o1"}"""))
        assertEquals("""web.onQQLogin(0,"{\"openid\":\"o1\"}")""", lastJs(page))
        page.qtJs!!.share("""{"type":1,"title":"T"}""")
        // A cancelled share with no data reaches the page as code -2 and null.
        shadowOf(page).receiveResult(qqRequest(), Activity.RESULT_CANCELED, null)
        assertEquals("web.onQQShare(-2,null)", lastJs(page))
    }

    @Test
    fun weChatSignInSendsTheAuthRequestAndTheAnswerReachesThePage() {
        page.qtJs!!.loginWx()
        assertEquals("snsapi_userinfo", (sentToWeChat.single() as SendAuth.Req).scope)
        // The entry activity finishes in onCreate, yet its onResp still reaches the page opened in
        // setUp.
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java).create().get()
        entry.onResp(SendAuth.Resp().apply { errCode = 0; code = "c1" })
        assertEquals("""web.onWxLogin(0,"c1")""", lastJs(page))
    }

    @Test
    fun locationReachesThePageWhileResumed() {
        val locations = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        val here = android.location.Location(LocationManager.GPS_PROVIDER).apply { latitude = 30.5; longitude = 114.25 }
        locations.simulateLocation(here)
        assertEquals("web.onLocation(30.5,114.25)", lastJs(page))
        // Once the page is paused, later fixes are not delivered, so the last page call still
        // holds the first position.
        controller.pause()
        locations.simulateLocation(here.apply { latitude = 1.0 })
        assertEquals("web.onLocation(30.5,114.25)", lastJs(page))
    }

    @Test
    fun phoneNumberSignInAnswersThePage() {
        page.qtJs!!.loginMobile()
        // Only the callback name is checked, not its arguments.
        assertTrue(lastJs(page)!!.startsWith("web.onMobVerify("))
    }
}
