/*
 * Robolectric tests that drive WebViewActivity through its WebView's shadow. Each builds the
 * activity with open, calls the installed WebViewClient or WebChromeClient directly with hand-made
 * requests and parameters, and checks what loaded, which activity or service started, which toast
 * or dialog showed and what JavaScript ran. setUp clears shared state and sets a StartExtra of
 * type 0, which the battery and call tests replace. Gift sends go over real HTTP to the Backend
 * server.
 */
package tech.telbebex.livechat.app

import android.app.AlertDialog
import android.content.*
import android.content.pm.*
import android.net.Uri
import android.os.*
import android.provider.Settings
import android.view.View
import android.webkit.*
import android.webkit.WebChromeClient.FileChooserParams
import android.widget.FrameLayout
import tech.telbebex.livechat.app.api.*
import app.call.AppState
import org.junit.Assert.*
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import tech.telbebex.livechat.app.api.social.*
import tech.telbebex.livechat.app.api.user.User
import tech.telbebex.livechat.app.app.*
import tech.telbebex.livechat.app.common.*
import tech.telbebex.livechat.app.dialog.VideoDialogActivity
import tech.telbebex.livechat.app.gift.GiftViewModel
import tech.telbebex.livechat.app.keepalive.*
import java.io.File
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class WebShellTest {
    private val app = RuntimeEnvironment.getApplication()
    private val home = app.getString(R.string.home_url)

    @Before
    fun setUp() {
        resetAppState()
        AppData.startExtra = StartExtra(0, null)
    }

    /**
     * A dynamic proxy implements WebResourceRequest: getUrl answers the parsed url and every other
     * method answers null, so the client may read only the url; a method with a primitive result,
     * such as isForMainFrame, would throw on that null.
     */
    private fun request(url: String) = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WebResourceRequest::class.java)) { _, method, _ ->
        if (method.name == "getUrl") Uri.parse(url) else null
    } as WebResourceRequest

    private fun client(activity: WebViewActivity) = shadowOf(activity.binding.webview).webViewClient

    /**
     * Sends a rose through GiftViewModel and waits up to ten seconds for responseData. The view
     * model's value is a Response whose data is the server's own Response, and that inner one is
     * returned.
     */
    private fun sendGift(): Response<*> {
        val gifts = GiftViewModel()
        gifts.sendGift(SendGiftRequest(Gift(1, "rose", 1, 1, null), 1, 2))
        waitFor { gifts.responseData.value != null }
        return (gifts.responseData.value as Response<*>).data as Response<*>
    }

    /** Also the app's start here: mvn -q test -Dtest=WebShellTest#launcher* prints what the launcher opened. */
    @Test
    fun launcherOpensTheHomePageWithTheBridge() {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        val opened = shadowOf(welcome).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, opened.component!!.className)
        assertEquals(home, opened.getStringExtra("url"))
        assertTrue(welcome.isFinishing)

        val web = Robolectric.buildActivity(WebViewActivity::class.java, opened).setup().get()
        assertEquals(home, shadowOf(web.binding.webview).lastLoadedUrl)
        assertNotNull(shadowOf(web.binding.webview).getJavascriptInterface("qtJs"))
        // Pages loaded from file URLs must reach neither other files nor other origins.
        with(web.binding.webview.settings) { assertFalse(allowFileAccessFromFileURLs || allowUniversalAccessFromFileURLs) }
        println("opened: " + web.javaClass.name + " url: " + shadowOf(web.binding.webview).lastLoadedUrl)
    }

    @Test
    fun urlExtraDecidesWhatLoadsAndWhetherTheBridgeIsThere() {
        assertTrue(open("").get().isFinishing)
        val without = open("http://127.0.0.1/b", noQtJs = true).get()
        assertEquals("http://127.0.0.1/b", shadowOf(without.binding.webview).lastLoadedUrl)
        assertNull(shadowOf(without.binding.webview).getJavascriptInterface("qtJs"))
        // A canceled result with null data for an unrelated request must pass without throwing;
        // nothing else is asserted.
        without.startActivityForResult(Intent("x"), 1)
        shadowOf(without).receiveResult(Intent("x"), 0, null)
    }

    @Test
    fun homePageKeepsItsWebViewAndTheCookie() {
        // With a signed-in user and a cached cookie, opening home must copy sid=cached into
        // CookieManager and publish the WebView as AppData.webView.
        AppData.currentUser = User(1, "me", null)
        ApiProvider.cookie = "sid=cached"
        val controller = open(home)
        val activity = controller.get()
        assertTrue(CookieManager.getInstance().getCookie(home).contains("sid=cached"))
        assertSame(activity.binding.webview, AppData.webView)
        // Detaches the shared WebView into a stray FrameLayout; the pause and resume after it must
        // move the WebView back into this activity's container.
        FrameLayout(app).addView(AppData.webView.also { activity.binding.container.removeView(it) })
        controller.pause().resume()
        assertSame(activity.binding.container, AppData.webView!!.parent)

        // The server wants sid=1 in the Cookie header, so the cached sid=cached gets 401. Once the
        // page finishes with sid=1 in CookieManager, onPageFinished copies it into
        // ApiProvider.cookie and the same send succeeds.
        Backend.serve(BACKEND_DATA)
        assertEquals(401, sendGift().code)
        CookieManager.getInstance().setCookie(home, "sid=1")
        client(activity).onPageFinished(activity.binding.webview, home)
        assertEquals("sid=1", ApiProvider.cookie)
        assertTrue(sendGift().isSuccess)
    }

    @Test
    fun payLinksOpenTheOutsideAppOrSayItIsMissing() {
        val activity = open().get()
        // With no app for alipays the link is still consumed (true), a toast shows and the
        // activity finishes.
        assertTrue(client(activity).shouldOverrideUrlLoading(activity.binding.webview, request("alipays://platformapi/startapp")))
        assertEquals("请安装支付宝", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse("weixin://pay")),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "wx"; name = "Pay" } })
        val other = open().get()
        assertTrue(client(other).shouldOverrideUrlLoading(other.binding.webview, request("weixin://pay")))
        assertEquals("weixin://pay", shadowOf(app).nextStartedActivity.dataString)
        assertTrue(other.isFinishing)
    }

    @Test
    fun qtappfileRequestsAnswerTheLocalImage() {
        val activity = open().get()
        val image = { dir: File -> Uri.fromFile(File(dir, "a.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }) }
        val intercept = { uri: Any -> client(activity).shouldInterceptRequest(activity.binding.webview, request("http://qtappfile/$uri")) }
        assertArrayEquals(byteArrayOf(1, 2, 3), intercept(image(Environment.getExternalStorageDirectory()))!!.data.readBytes())
        // A missing file, a URI that is not a file and an existing file under filesDir all give
        // null, so the WebView loads them as usual; only the external-storage file above is
        // served.
        listOf("file:///missing.jpg", "a:b", image(app.filesDir)).forEach { assertNull(intercept(it)) }
    }

    @Test
    fun loadErrorShowsTheMessage() {
        val activity = open().get()
        // Error code -2 with the description down still shows the fixed 404 text in tvError.
        @Suppress("DEPRECATION")
        client(activity).onReceivedError(activity.binding.webview, -2, "down", "http://127.0.0.1/")
        assertEquals(View.VISIBLE, activity.binding.tvError.visibility)
        assertEquals("404，页面不存在", activity.binding.tvError.text.toString())
    }

    @Test
    fun backGoesThroughThePageOrTheHistory() {
        val withBridge = open().get()
        withBridge.onBackPressed()
        assertEquals("web.goBack()", lastJs(withBridge))
        val without = open(noQtJs = true).get()
        // With the bridge, back is handed to the page as web.goBack(). Without it, back uses
        // WebView history while there is some and finishes the activity once there is none.
        shadowOf(without.binding.webview).setCanGoBack(true)
        without.onBackPressed()
        assertEquals(1, shadowOf(without.binding.webview).goBackInvocations)
        shadowOf(without.binding.webview).setCanGoBack(false)
        without.onBackPressed()
        assertTrue(without.isFinishing)
    }

    @Test
    fun batteryPromptShowsAtMostThreeTimes() {
        // A null StartExtra lets the battery prompt appear in this test.
        AppData.startExtra = null
        open()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        click(dialog, DialogInterface.BUTTON_POSITIVE)
        // The positive button opens the system request to ignore battery optimizations for this
        // package.
        val asked = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, asked.action)
        assertEquals("package:" + app.packageName, asked.dataString)
        open()
        click(ShadowAlertDialog.getLatestAlertDialog() as AlertDialog, DialogInterface.BUTTON_NEGATIVE)
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing)
        open()
        // After three opens battery_optimization stands at 3. Reset then clears the shadow's
        // latest dialog, so the null check sees only what the fourth open showed, and that must be
        // nothing.
        assertEquals(3, MyApp.getPrefs().getInt("battery_optimization", 0))
        ShadowAlertDialog.reset()
        open()
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }

    @Test
    fun keepAliveRegistersTheScreenReceiverAndStartsBothServices() {
        val controller = open()
        // Exactly one SCREEN_OFF receiver is registered and WhiteService starts before
        // GrayService. Destroying the activity must unregister the receiver.
        val registered = shadowOf(app).registeredReceivers.filter { it.intentFilter.hasAction(Intent.ACTION_SCREEN_OFF) }
        assertEquals(1, registered.size)
        assertEquals(WhiteService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        assertEquals(GrayService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        controller.pause().stop().destroy()
        assertTrue(shadowOf(app).registeredReceivers.none { it.intentFilter.hasAction(Intent.ACTION_SCREEN_OFF) })
    }

    @Test
    fun pageSwitchesTheStatusBar() {
        val activity = open().get()
        val light = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // idle runs any work setStatusBar posted before the flag is read; false clears
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR and true sets it.
        activity.qtJs!!.setStatusBar(false)
        idle()
        assertEquals(0, activity.window.decorView.systemUiVisibility and light)
        activity.qtJs!!.setStatusBar(true)
        idle()
        assertEquals(light, activity.window.decorView.systemUiVisibility and light)
    }

    /**
     * Opens the chrome client's file chooser with hand-made FileChooserParams naming one accept
     * type, clicks the given items of the dialog it shows, then confirms or cancels. Every value
     * passed to the page's callback is collected, so an empty list means the callback was never
     * called.
     */
    private fun chooseFiles(activity: WebViewActivity, accept: String, mode: Int, pick: List<Int>, confirm: Boolean = true): MutableList<Array<Uri>?> {
        val got = mutableListOf<Array<Uri>?>()
        val params = object : FileChooserParams() {
            override fun getMode() = mode
            override fun getAcceptTypes() = arrayOf(accept)
            override fun isCaptureEnabled() = false
            override fun getTitle() = null
            override fun getFilenameHint() = null
            override fun createIntent() = Intent()
        }
        shadowOf(activity.binding.webview).webChromeClient.onShowFileChooser(activity.binding.webview, { got += it }, params)
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        pick.forEach { shadowOf(dialog).clickOnItem(it) }
        click(dialog, if (confirm) DialogInterface.BUTTON_POSITIVE else DialogInterface.BUTTON_NEGATIVE)
        return got
    }

    @Test
    fun fileInputTakesPhotosOrPicksImages() {
        val pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        // The asserts below take dialog items 0 to 2 as p1 to p3.
        val files = (1..3).map { File(pictures, "p$it.jpg").apply { writeBytes(byteArrayOf(1)) } }
        val activity = open().get()
        assertEquals(listOf(Uri.fromFile(files[0]), Uri.fromFile(files[2])),
            chooseFiles(activity, "image/*", FileChooserParams.MODE_OPEN_MULTIPLE, listOf(0, 2)).single()!!.toList())
        // In single mode, clicks on 1 and then 2 still give only p2, the first pick.
        assertEquals(listOf(Uri.fromFile(files[1])), chooseFiles(activity, "image/*", FileChooserParams.MODE_OPEN, listOf(1, 2)).single()!!.toList())
        // An accept type of IMAGE/CAMERA still answers a picked image, so item 2 gives p3.
        assertEquals(listOf(Uri.fromFile(files[2])), chooseFiles(activity, "IMAGE/CAMERA", FileChooserParams.MODE_OPEN, listOf(2)).single()!!.toList())
        // Cancel calls back once with null. Confirming with nothing picked never calls back.
        assertEquals(listOf(null), chooseFiles(activity, "image/*", FileChooserParams.MODE_OPEN, listOf(0), confirm = false))
        assertTrue(chooseFiles(activity, "image/*", FileChooserParams.MODE_OPEN, emptyList()).isEmpty())
    }

    @Test
    fun callNotificationOpensTheCallScreenOnce() {
        // A type 1 StartExtra with room JSON must start VideoDialogActivity with that JSON as its
        // json extra and clear AppData.startExtra.
        AppData.startExtra = StartExtra(1, """{"roomToken":"r"}""")
        val controller = open()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
        val call = shadowOf(app).nextStartedActivity
        assertEquals(VideoDialogActivity::class.java.name, call.component!!.className)
        assertEquals("""{"roomToken":"r"}""", call.getStringExtra("json"))
        assertNull(AppData.startExtra)
        // With the activity recorded as current, a later resume must not start the call screen
        // again.
        AppState.currentActivity = controller.get()
        controller.pause().resume()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
