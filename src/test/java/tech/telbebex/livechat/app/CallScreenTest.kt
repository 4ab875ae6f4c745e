/*
 * Robolectric tests of the video call screen against a local backend that serves BACKEND_DATA.
 * Each test builds a VideoDialogActivity from a call JSON and waits for its RTC engine. It then
 * drives room events, layout switches, gifts, chat, screenshots and beauty settings, and checks
 * views, engine state and dialogs. Every screen opened is exited after the test, so its engine
 * leaves the room.
 */
package tech.telbebex.livechat.app

import android.Manifest
import android.app.AlertDialog
import android.content.*
import android.graphics.BitmapFactory
import android.view.*
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import com.faceunity.FURenderer
import com.opensource.svgaplayer.SVGAImageView
import com.qiniu.droid.rtc.*
import org.junit.Assert.*
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import tech.telbebex.livechat.app.api.ApiProvider
import tech.telbebex.livechat.app.api.other.BeautySetting
import tech.telbebex.livechat.app.api.user.User
import tech.telbebex.livechat.app.other.FUBeautyActivity
import tech.telbebex.livechat.app.app.*
import tech.telbebex.livechat.app.dialog.VideoDialogActivity
import tech.telbebex.livechat.app.gift.dialog.GiftListDialog
import tech.telbebex.livechat.app.widget.GiftAnimationDialog
import java.io.File
import org.webrtc.VideoFrame.TextureBuffer

@RunWith(RobolectricTestRunner::class)
class CallScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The property is set when the test instance is built, before any screen exists. The
     * screenshot test reads uploaded files back from this directory.
     */
    private val uploads = File(app.cacheDir, "uploads").apply { System.setProperty("qiniu.upload.dir", path) }

    @Before
    fun setUp() {
        resetAppState()
        // With user id 1, a call with liverId 1 is the user's own live, which the screenshot test
        // relies on.
        AppData.currentUser = User(1, "me", null)
        ApiProvider.cookie = "sid=1"
        Backend.serve(BACKEND_DATA)
    }

    private val screens = mutableListOf<VideoDialogActivity>()

    /**
     * Pressing back runs exitLive, so every engine is released even when a test fails midway.
     */
    @After
    fun exitCalls() = screens.forEach { it.onBackPressed() }

    /**
     * With the defaults the extra is
     * {"call":{"liverId":2,"verifyInterval":0},"roomToken":"room-1","uploadToken":"u"}. Passing
     * upload = null writes a JSON null, not a quoted string.
     */
    private fun call(liverId: Long = 2, interval: Long = 0, upload: String? = "u") = Robolectric.buildActivity(VideoDialogActivity::class.java,
        Intent(app, VideoDialogActivity::class.java).putExtra("json", """{"call":{"liverId":$liverId,"verifyInterval":$interval},"roomToken":"room-1","uploadToken":${upload?.let { "\"$it\"" }}}""")
    ).setup().also { screens += it.get() }

    private fun connected(screen: VideoDialogActivity): QNRTCEngine {
        // Waits until the screen holds an engine with statistics enabled, which the tests take as
        // the sign that the call has been set up.
        waitFor { screen.mRtcEngine?.statisticsEnabled == true }
        return screen.mRtcEngine!!
    }

    @Test
    fun pageOpensTheCallScreenWithItsState() {
        // The page's openCall starts the call screen, and the started intent is replayed here to
        // build it.
        open().get().qtJs!!.openCall("""{"call":{"liverId":3,"verifyInterval":5},"roomToken":"r","uploadToken":"u"}""")
        val screen = Robolectric.buildActivity(VideoDialogActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val state = screen.viewModel
        // The current user id 1 comes from setUp, not from the JSON.
        assertEquals(listOf(3L, 5L, "r", "u", 1L), listOf(state.call!!.liverId, state.call!!.verifyInterval, state.roomToken, state.uploadToken, state.currentUser().id))
    }

    @Test
    fun permissionsDecideWhetherTheCallStarts() {
        // With the camera denied, the screen shows an explanation dialog, and that dialog's
        // negative button finishes the screen.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        val denied = call().get()
        val ask = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals("视频聊天需要您同意权限申请", shadowOf(ask).message)
        click(ask, DialogInterface.BUTTON_NEGATIVE)
        assertTrue(denied.isFinishing)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val engine = connected(call().get())
        // Once the camera is granted, the engine gets the front camera, 640x352 encoding at 30 fps
        // and 1500000 bps, and the room token from the JSON.
        with(engine.setting) { assertEquals(listOf(QNRTCSetting.CAMERA_FACING_ID.FRONT, 640, 352, 30, 1500000), listOf(cameraFacing, encodeFormat.width, encodeFormat.height, encodeFormat.fps, bitrate)) }
        assertEquals("room-1", engine.roomToken)
    }

    @Test
    fun roomEventsPublishRenderAndRecover() {
        val screen = call().get()
        val engine = connected(screen)
        // Two tracks are published on connect, with bitrates 128000 and 0.
        assertEquals(listOf(128000, 0), engine.publishedTracks.map { it.bitrate })
        val video = QNTrackInfo(QNSourceType.VIDEO_CAMERA, 0, true)
        screen.onSubscribed("u2", mutableListOf(QNTrackInfo(QNSourceType.AUDIO, 0, true), video))
        // Only the video track gets a render window, the remote SurfaceView; the audio track gets
        // none.
        assertEquals(mapOf(video to screen.binding.remoteVideo), engine.renderWindows)
        engine.roomToken = null
        // Error 10004, raised while the token is cleared, restores the room token from the state.
        screen.onError(10004, "expired")
        assertEquals("room-1", engine.roomToken)
        engine.roomState = QNRoomState.CONNECTED
        screen.onError(20500, null)
        engine.roomState = QNRoomState.IDLE
        screen.onError(20500, null)
        // After the two 20500 errors, one in the connected state and one in the idle state, four
        // tracks are published, two more than at connect.
        assertEquals(4, engine.publishedTracks.size)
    }

    @Test
    fun pageSwitchesTheVideoLayout() {
        val page = open().get()
        val screen = call().get()
        connected(screen)
        // Each switch runs the page's bridge call, then lets queued main-thread work finish.
        val switch = { mode: Int -> page.qtJs!!.switchVideoLayout(mode); idle() }
        with(screen.binding) {
            switch(1)
            // Mode 1 makes the local frame full width and the remote frame 103 dp wide.
            assertEquals(listOf(MATCH_PARENT, screen.dpToPx(103)), listOf(flLocalVideo.layoutParams.width, flRemoteVideo.layoutParams.width))
            switch(2)
            assertEquals(View.GONE, flLocalVideo.visibility)
            switch(3)
            // Mode 3 shows the local frame and its surface and makes the remote frame invisible.
            assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.INVISIBLE), listOf(flLocalVideo.visibility, localVideo.visibility, flRemoteVideo.visibility))
            flRemoteVideo.visibility = View.VISIBLE
            switch(3)
            // Running mode 3 again while the remote frame is visible leaves it visible.
            assertEquals(View.VISIBLE, flRemoteVideo.visibility)
            switch(2)
            // Mode 2 run afterwards keeps the remote surface visible.
            assertEquals(View.VISIBLE, remoteVideo.visibility)
        }
    }

    @Test
    fun startShowsTheBottomBarAndExitLeavesTheRoom() {
        val screen = call().get()
        val engine = connected(screen)
        with(screen.binding) {
            // Pressing start hides the button, records the request in the state and shows the
            // bottom button bar.
            btnStart.performClick()
            waitFor { btnStart.visibility == View.GONE }
            assertTrue(screen.viewModel.liveStartRequested)
            assertEquals(View.VISIBLE, llBtn.visibility)
            screen.onBackPressed()
            // Back leaves the room, hides both video frames and finishes the screen.
            assertEquals(QNRoomState.IDLE, engine.roomState)
            assertEquals(listOf(View.GONE, View.GONE), listOf(flLocalVideo.visibility, flRemoteVideo.visibility))
        }
        assertTrue(screen.isFinishing)
    }

    /**
     * The renderer is a private field, so it is read by reflection; null means no beauty renderer
     * was created.
     */
    private fun renderer(screen: VideoDialogActivity) =
        VideoDialogActivity::class.java.getDeclaredField("faceUnityRenderer").apply { isAccessible = true }.get(screen) as FURenderer?

    @Test
    fun beautyFollowsTheSettingStatus() {
        val screen = call().get()
        val engine = connected(screen)
        val renderer = renderer(screen)!!
        // With beauty enabled by the served settings, the renderer starts at blur level 0.7.
        assertEquals(0.7f, renderer.blurLevel)
        val frame = TextureBuffer(TextureBuffer.Type.OES, 1, 640, 352)
        engine.captureVideoCallback!!.onRenderingFrame(frame, 0)
        // A rendered frame comes back carrying the renderer's output texture and the RGB type.
        assertEquals(listOf(renderer.outputTextureId, TextureBuffer.Type.RGB), listOf(frame.textureId, frame.type))
        // With this config the engine still has beauty settings enabled, but no renderer is
        // created.
        AppData.appConfig = AppConfig("", app.getString(R.string.api_base_url), 1)
        val basic = call().get()
        assertTrue(connected(basic).beautySetting!!.enabled)
        assertNull(renderer(basic))
    }

    private fun sendGift(screen: VideoDialogActivity, index: Int) {
        // Opens the gift list, checks one row and sends it, then waits until the list dialog is no
        // longer the latest one.
        screen.binding.btnGift.performClick()
        waitFor { ShadowDialog.getLatestDialog() is GiftListDialog }
        val gifts = ShadowDialog.getLatestDialog() as GiftListDialog
        gifts.binding.lvGift.setItemChecked(index, true)
        gifts.binding.btnSend.performClick()
        waitFor { ShadowDialog.getLatestDialog() !== gifts }
    }

    @Test
    fun giftsAreSentAndAnswered() {
        val screen = call().get()
        connected(screen)
        sendGift(screen, 0)
        // The first gift succeeds: a toast appears, then an animation dialog playing that gift's
        // file.
        assertEquals("赠送成功", ShadowToast.getTextOfLatestToast())
        assertEquals("rose.svga", ShadowDialog.getLatestDialog().findViewById<SVGAImageView>(R.id.svgaPlayer).playingUrl)
        sendGift(screen, 1)
        // The backend refuses the second gift, and the refusal is shown as an alert with a title,
        // a message and one button.
        val refused = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(listOf("守护", "余额不足", "我知道了"), listOf(shadowOf(refused).title, shadowOf(refused).message, refused.getButton(DialogInterface.BUTTON_POSITIVE).text))
    }

    @Test
    fun pageMessagesFillTheChatAndTheGiftDialogs() {
        val page = open().get()
        val screen = call().get()
        connected(screen)
        screen.binding.btnGift.performClick()
        waitFor { ShadowDialog.getLatestDialog() is GiftListDialog }
        val gifts = ShadowDialog.getLatestDialog() as GiftListDialog
        // Protocol 4 renames the user, and the gift dialog that is already open shows the new
        // name.
        page.qtJs!!.sendMessage("""{"protocol":4,"data":{"id":1,"nickname":"renamed"}}""")
        waitFor { gifts.binding.tvUser.text.toString() == "renamed" }
        // Protocol 6 carries an animation URL and opens an animation dialog for it.
        page.qtJs!!.sendMessage("""{"protocol":6,"data":"car.svga"}""")
        waitFor { ShadowDialog.getLatestDialog() is GiftAnimationDialog }
        assertEquals("car.svga", ShadowDialog.getLatestDialog().findViewById<SVGAImageView>(R.id.svgaPlayer).playingUrl)
        val message = { protocol: Int, body: String -> page.qtJs!!.sendMessage("""{"protocol":$protocol,"data":{"senderId":2,"chatUser":{"id":2,"nickname":"you"},"body":$body}}""") }
        message(1, "\"hi\"")
        message(7, """{"name":"rose","count":3}""")
        with(screen.binding) {
            // The list holds three rows: a preset first row, then one row per message. Each
            // message row reads as the sender name, a colon and the text, or as a gift line with
            // the gift name and count.
            waitFor { lvChat.adapter.count == 3 }
            assertTrue((lvChat.adapter.getItem(0) as String).startsWith("欢迎来到直播间"))
            assertEquals(listOf("you: hi", "you: 赠送礼物\"rose\"x3"), (1..2).map { lvChat.adapter.getItem(it) })
            btnChat.performClick()
            etChat.setText("hello")
            btnSend.performClick()
            waitFor { lvChat.adapter.count == 4 }
            // A local send appears under the current user's new name and is passed on to the page.
            assertEquals("renamed: hello", lvChat.adapter.getItem(3))
            assertEquals("web.sendMessage(\"hello\")", lastJs(page))
            message(1, "\"5th\"")
            // After the fifth row the list height becomes 170 dp. At density 1.0 that is (170 * 1
            // + 0.5).toInt() = 170 px.
            waitFor { lvChat.layoutParams.height == (170 * app.resources.displayMetrics.density + 0.5f).toInt() }
        }
    }

    @Test
    fun liverUploadsReviewScreenshotsWithTheToken() {
        uploads.deleteRecursively()
        // The user's own call (liverId 1) with a 1 s verify interval and an upload token produces
        // uploaded screenshots.
        val liver = call(liverId = 1, interval = 1)
        waitFor { uploads.walk().any { it.isFile && it.length() > 0 } }
        // Waits past the first written bytes before decoding the file.
        Thread.sleep(200)
        val shot = BitmapFactory.decodeFile(uploads.walk().first { it.isFile }.path)
        // The screenshot keeps the 640x352 frame size.
        assertEquals(listOf(640, 352), listOf(shot.width, shot.height))
        liver.get().onBackPressed()
        // Lets the exiting screen settle before the directory is cleared.
        Thread.sleep(300)
        uploads.deleteRecursively()
        call(liverId = 1, interval = 1, upload = null).get()
        call(liverId = 2, interval = 1).get()
        // Neither a call without an upload token nor another liver's call uploads within 2.5 s, so
        // the directory is never recreated.
        Thread.sleep(2500)
        idle()
        assertFalse(uploads.exists())
    }

    @Test
    fun failedBeautySettingsKeepThePreviousOnes() {
        // Renaming the key leaves the served data without beauty settings, so loading them fails.
        Backend.serve(BACKEND_DATA.replace("beautySetting", "unsaved"))
        val previous = BeautySetting(0.1f, 0f, 0f, 0f, 0f)
        AppData.beautySetting = previous
        connected(call().get())
        // The same object stays in place, not a copy and not a default.
        assertSame(previous, AppData.beautySetting)
    }

    @Test
    fun beautyPanelShowsResumesAndHidesOnTouch() {
        val controller = Robolectric.buildActivity(FUBeautyActivity::class.java).setup()
        val panel = controller.get().beautyControlView
        // The beauty panel is shown at start. A touch on the activity hides its bottom layout, and
        // pausing then resuming shows it again.
        assertTrue(panel.isShown)
        controller.get().onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        assertEquals(View.GONE, panel.bottomLayout.visibility)
        controller.pause().resume()
        assertEquals(View.VISIBLE, panel.bottomLayout.visibility)
    }
}
