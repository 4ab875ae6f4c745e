/*
 * Runs a two-party video call screen on top of an RTC engine. initEngine builds the engine with a
 * front camera, speaker output and a capture callback. initVideoAndChat adds beauty processing,
 * rounded video surfaces, the chat list and, for the liver, a periodic ScreenshotTask. The room
 * connecting triggers publishing of local audio and video, and subscribed remote video is drawn
 * into the remote surface. Preview frames are saved through the preprocessor only when its
 * captureRequested flag is set, and the resulting file goes to uploadScreenshot. Gift and chat
 * data arrive through LiveData observers registered in initView.
 */
package tech.telbebex.livechat.app.dialog

import android.Manifest
import android.util.TypedValue
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.faceunity.FURenderer
import com.faceunity.utils.CameraUtils
import com.qiniu.android.common.FixedZone
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UploadManager
import com.qiniu.droid.rtc.QNAudioVolumeCallback
import com.qiniu.droid.rtc.QNBeautySetting
import com.qiniu.droid.rtc.QNCaptureVideoCallback
import com.qiniu.droid.rtc.QNCustomMessage
import com.qiniu.droid.rtc.QNRTCEngine
import com.qiniu.droid.rtc.QNRTCSetting
import com.qiniu.droid.rtc.QNRoomState
import com.qiniu.droid.rtc.QNSourceType
import com.qiniu.droid.rtc.QNStatisticsReport
import com.qiniu.droid.rtc.QNTrackInfo
import com.qiniu.droid.rtc.QNTrackKind
import com.qiniu.droid.rtc.QNVideoFormat
import com.qiniu.droid.rtc.model.QNAudioDevice
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.webrtc.Size
import org.webrtc.VideoFrame
import tech.telbebex.livechat.app.R
import tech.telbebex.livechat.app.adapter.ChatAdapter
import tech.telbebex.livechat.app.api.Response
import tech.telbebex.livechat.app.api.chat.GiftRecordMessage
import tech.telbebex.livechat.app.api.other.BeautyUtils
import tech.telbebex.livechat.app.api.social.Gift
import tech.telbebex.livechat.app.api.social.SendGiftRequest
import tech.telbebex.livechat.app.app.AppData
import tech.telbebex.livechat.app.base.AppViewModelFactory
import tech.telbebex.livechat.app.databinding.ActivityVideoDialogBinding
import tech.telbebex.livechat.app.gift.GiftViewModel
import tech.telbebex.livechat.app.gift.dialog.GiftListDialog
import app.call.AppState
import tech.telbebex.livechat.app.util.DismissClickListener
import tech.telbebex.livechat.app.util.KeyboardUtils
import tech.telbebex.livechat.app.util.LoadingDialog
import app.call.PermissionRequest
import app.call.ToastUtil
import tech.telbebex.livechat.app.widget.GiftAnimationDialog
import tech.telbebex.livechat.app.widget.PermissionDialogBuilder
import tech.telbebex.livechat.app.widget.RoundedOutlineProvider
import timber.log.Timber

/**
 * Combines CallActivity's screen hooks with CallView's engine callbacks; many engine callbacks are
 * empty, and those that delegate name super<CallView> explicitly to pick CallView's
 * implementation.
 */
class VideoDialogActivity : CallActivity<CallState, ActivityVideoDialogBinding>(),
    CallView {

    /**
     * Stays null unless the current user is the liver and verifyInterval is positive; release uses
     * a safe call, so a null value is fine there.
     */
    private var scheduledExecutorService: ScheduledExecutorService? = null
    /**
     * Built in initView; uploadScreenshot reads it, so a screenshot arriving before initView would
     * throw UninitializedPropertyAccessException.
     */
    private lateinit var uploadManager: UploadManager
    /**
     * Assigned in initVideoAndChat; switchVideoLayout checks isInitialized on both surfaces so it
     * can be called earlier without throwing.
     */
    private lateinit var localVideoView: SurfaceView
    private lateinit var remoteVideoView: SurfaceView

    /**
     * Replaced with a new dialog every time a gift list response arrives.
     */
    private var giftListDialog: GiftListDialog?=null
    /**
     * The list instance handed to each GiftListDialog; it is cleared and refilled on every load
     * rather than reallocated.
     */
    private val giftList = ArrayList<Gift>()

    lateinit var giftViewModel: GiftViewModel
    //动画
    private var giftAnimationDialog: GiftAnimationDialog?=null

    /**
     * Owned here and passed by reference to ChatAdapter, so the messages observer edits it in
     * place and then calls notifyDataSetChanged.
     */
    private val chatMessages = mutableListOf<String>()
    private var chatAdapter:ChatAdapter?=null

    // Fu
    lateinit var faceUnityPreprocessor: PreprocessorFaceUnity
    /**
     * Created only when beautySettingStatus is 2; while null, onRenderingFrame leaves textures
     * untouched.
     */
    private var faceUnityRenderer: FURenderer? = null

    /**
     * Starts at 0, so a first switchVideoLayout(0) returns early and leaves the XML layout as it
     * is.
     */
    private var videoLayoutMode = 0
    override fun initView() {
        super.initView()
        // A View can have only one parent, so the shared WebView is detached from any previous
        // container before addView; otherwise Android throws IllegalStateException.
        AppData.webView?.let{
            (it.parent as? ViewGroup)?.removeView(it)
            binding.flWebContainer.addView(it)
        }
        giftViewModel = ViewModelProvider(this, AppViewModelFactory)[GiftViewModel::class.java]
        // 设置表单上传器
        val config = Configuration.Builder()
            .connectTimeout(10)           // 链接超时
            .useHttps(true)                 // 是否使用https上传域名
            .useConcurrentResumeUpload(true) // 使用并发上传
            .concurrentTaskCount(3)         // 并发上传线程数量为3
            .responseTimeout(60)              // 服务器响应超时
            .zone(FixedZone.zone2)    // 设置区域
            .build()
        // Uses the config above: 10 s connect timeout, 60 s response timeout, HTTPS, and 3
        // concurrent resumable upload tasks.
        uploadManager = UploadManager(config)
        // Marks the live as requested and closes the chat input.
        binding.btnStart.setOnClickListener {
            requestLiveStart()
            showBottomBar()
        }
        // The result comes back through giftViewModel.responseData with protocol 1.
        binding.btnGift.setOnClickListener { giftViewModel.loadGifts() }
        // Swaps the button row for the text input and focuses the field.
        binding.btnChat.setOnClickListener {
            binding.llBtn.visibility = View.GONE
            binding.viewInput.visibility = View.VISIBLE
            binding.etChat.requestFocus()
        }
        // Sends the text, clears the field and restores the button row; an empty field is still
        // passed to sendChat.
        binding.btnSend.setOnClickListener {
            sendChat(binding.etChat.text.toString())
            binding.etChat.setText("")
            showBottomBar()
        }
        // Protocol 1 carries the gift list and protocol 2 the send result; other protocols are
        // ignored. The unchecked casts throw ClassCastException if the payload has another shape.
        giftViewModel.responseData.observe(this, Observer<Any?> {
            val response=it as Response<*>
            when(response.protocol){
                1->{
                    giftList.clear()
                    giftList.addAll(response.data as List<Gift>)
                    // A new dialog is made per response, with GiftSelectListener receiving the
                    // selection.
                    giftListDialog=GiftListDialog(this, giftList)
                    giftListDialog!!.listener = GiftSelectListener(this)
                    //展示
                    giftListDialog?.show()
                }
                2->{
                    // The send result is itself wrapped in a Response, so success and message are
                    // read from the inner one; data!! throws if it is null.
                    val giftResponse = response.data as Response<SendGiftRequest>
                    val msg = giftResponse.data!!
                    // Gift type 1 selects the first pair of texts; any other type selects the
                    // second pair.
                    val tipText = if(msg.gift.type==1) "赠送成功" else "守护成功"
                    val tipMsg = if(msg.gift.type==1) "赠送礼物" else "守护"
                    // Success shows a toast; failure opens a dialog with the server message, and
                    // message!! throws if that message is null.
                    if(giftResponse.isSuccess) {
                        ToastUtil.showToast(tipText)
                    }else{
                        val permissionDialogBuilder = PermissionDialogBuilder(this)
                        permissionDialogBuilder.setTitle(tipMsg)
                        permissionDialogBuilder.setMessage(giftResponse.message!!)
                        permissionDialogBuilder.setButton("我知道了", DismissClickListener)
                        permissionDialogBuilder.show()
                    }
                    // The animation plays only for a successful send whose gift has a non-blank
                    // svgaUrl.
                    if (giftResponse.isSuccess) {
                        val giftAnimationUrl = giftResponse.data!!.gift.svgaUrl
                        if (!giftAnimationUrl.isNullOrBlank()) {
                            showGiftAnimation(giftAnimationUrl)
                        }
                    }
                }
            }

        })
        // Rebuilds the whole list on each emission; the body runs only after initVideoAndChat has
        // created chatAdapter, so earlier emissions are dropped.
        viewModel.messages.observe(this, Observer { list->
            chatAdapter?.run {
                chatMessages.clear()
                // A fixed notice is always the first row.
                chatMessages.add("欢迎来到直播间，严禁未成年人进行直播或打赏，请大家遵守、监督。直播间内严禁出现违法违规、低俗色情、吸烟酗酒等内容，若有违规行为请及时举报。如主播在直播过程中以陪玩、送礼等方式诱导打赏、私下交易，请谨慎判断，以防人身或财产损失。请大家注意财产安全，谨防网络诈骗。")
                for (message in list) {
                    // The name comes from currentUser when the current user sent the message,
                    // otherwise from chatUser; either one being null throws.
                    val nick = if (message.senderId == message.currentUser!!.id) {
                        message.currentUser!!.nickname
                    } else {
                        message.chatUser!!.nickname
                    }
                    // Protocol 1 renders the body as text, and protocol 7 renders a gift record as
                    // name and count; every other protocol adds no row.
                    when (message.protocol){
                        // 普通消息
                        1 -> {
                            chatMessages.add("$nick: ${message.body}")
                        }
                        // 礼物消息
                        7 -> {
                            val giftRecord = message.body as GiftRecordMessage
                            val brief = if (message.senderId == message.currentUser!!.id) {
                                "$nick: 赠送礼物\""+giftRecord.name +"\"x"+ giftRecord.count
                            } else {
                                "$nick: 赠送礼物\""+giftRecord.name +"\"x"+ giftRecord.count
                            }
                            chatMessages.add(brief)

                        }
                    }

                }
                // More than 4 rows fixes the list at 170dp. For example, the notice plus 3
                // messages gives 4 rows and leaves the height alone, while the notice plus 4
                // messages gives 5 rows and sets it. The height is never reduced here.
                if(chatMessages.size>4){
                    // 获取 ListView 的 LayoutParams
                    val layoutParams = binding.lvChat.layoutParams as LinearLayout.LayoutParams
                    // 修改高度
                    layoutParams.height = ToastUtil.dp2px(170)
                    // 将修改后的 LayoutParams 设置回 ListView
                    binding.lvChat.layoutParams = layoutParams
                }
                // Redraws after the backing list has been fully rebuilt.
                notifyDataSetChanged()
            }
        })

    }
    override fun getViewModelClass(): Class<CallState> {
        return CallState::class.java
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_video_dialog
    }

    /**
     * Restores the button row before the base release runs. It then frees the beauty renderer's
     * surface resources and shuts down the scheduler, which by default also cancels the periodic
     * screenshot task. Finally it hides both video frames.
     */
    override fun release() {
        showBottomBar()
        super.release()
        faceUnityRenderer?.onSurfaceDestroyed()
        scheduledExecutorService?.shutdown()
        // 隐藏视频窗口
        binding.flRemoteVideo.visibility = View.GONE
        binding.flLocalVideo.visibility = View.GONE

    }

    /**
     * Protocol 6 carries a gift animation URL as a String; protocol 4 rebinds the current user,
     * but only once a gift list dialog exists.
     */
    override fun handleResponse(response: Response<Any>) {
        super.handleResponse(response)
        when(response.protocol){
            6->{
                val giftUrl =response.data as String
                giftAnimationDialog=GiftAnimationDialog(this,false,giftUrl)
                giftAnimationDialog?.show()
            }
            4->{
                giftListDialog?.run {
                    binding.setUser(AppData.currentUser!!)
                }
            }
        }
    }
    /**
     * The preprocessor's saved frame files are routed to uploadScreenshot.
     */
    override fun initEngine() {

        // Init engine
        faceUnityPreprocessor = PreprocessorFaceUnity { file ->
            uploadScreenshot(file)
        }

        // 创建 QNRTC SDK 引擎
        val setting = QNRTCSetting()
            .setCameraID(QNRTCSetting.CAMERA_FACING_ID.FRONT)
            .setHWCodecEnabled(true)
            .setMaintainResolution(true)
            .setVideoPreviewFormat(QNVideoFormat(640, 352, 30))
            .setVideoEncodeFormat(QNVideoFormat(640, 352, 30))
            .setVideoBitrate(1500 * 1000)
            .setLowAudioSampleRateEnabled(true)
            .setFieldTrials("WebRTC-Aec3Enable/Enabled/")
        // Preview and encode both use 640x352 at 30 fps and 1500 * 1000 = 1,500,000 bps, and this
        // activity receives the engine events.
        mRtcEngine= QNRTCEngine.createEngine(this, setting)
        mRtcEngine?.setEventListener(this)
        // The !! throws if createEngine returned null, although the surrounding calls use safe
        // calls.
        mRtcEngine!!.setCapturePreviewWindow(binding.localVideo)
        //默认使用扬声器外放
        mRtcEngine?.setDefaultAudioRouteToSpeakerphone(true)
        mRtcEngine?.setSpeakerphoneOn(true)

        mRtcEngine?.setCaptureVideoCallBack(object :QNCaptureVideoCallback{
            override fun onCaptureOpened(
                sizes: List<Size>,
                frameRates: List<Int>
            ): IntArray {
                return IntArray(0)

            }

            override fun onCaptureStarted() {


            }

            override fun onCaptureStopped() {


            }

            // Clears the flag before launching the save, so later frames do not start another save
            // for the same request.
            override fun onPreviewFrame(
                bytes: ByteArray,
                width: Int,
                height: Int,
                rotation: Int,
                angle: Int,
                timestamp: Long
            ) {
                // 有截图请求时，在后台处理当前帧
                if(faceUnityPreprocessor.captureRequested) {
                    faceUnityPreprocessor.captureRequested=false
                    // Ties the save to the current activity's lifecycle scope, so it is cancelled
                    // when that activity is destroyed. With no current activity, the job is not
                    // tied to any lifecycle. The cast throws if the current activity is not a
                    // LifecycleOwner.
                    val context: CoroutineContext = if (AppState.currentActivity != null) {
                        (AppState.currentActivity as LifecycleOwner).lifecycleScope.coroutineContext
                    } else {
                        EmptyCoroutineContext
                    }
                    // Copies the lateinit field into a local, so the coroutine uses the instance
                    // that existed when this frame arrived.
                    val preprocessor = faceUnityPreprocessor
                    CoroutineScope(context + Dispatchers.IO).launch {
                        // Runs on Dispatchers.IO so that encoding and writing the frame stay off
                        // the capture thread.
                        preprocessor.saveFrame(bytes, width, height)
                    }
                }

            }

            // With a renderer present, each frame's texture id is replaced by the beautified
            // output, and the buffer is retyped as RGB so later stages read the new id as an RGB
            // texture.
            override fun onRenderingFrame(texture: VideoFrame.TextureBuffer, timestamp: Long) {
                faceUnityRenderer?.let {
                  val updateTextureId=  it.onDrawFrameBeautify(texture.textureId, texture.width, texture.height)
                    texture.type = VideoFrame.TextureBuffer.Type.RGB
                    texture.textureId = updateTextureId
                }

            }
        })

    }

    override fun requestPermissions() {
        // The chronometer is set before the permission prompt, so it exists whether or not
        // permission is granted.
        chronometer=binding.timerConnect
        // Granting all four permissions continues through onPermissionGranted; cancelling closes
        // the screen.
        PermissionRequest(this).apply {
            setPermissions(
                listOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            )
            setMessage("视频聊天需要您同意权限申请")
            setOnGranted {
                onPermissionGranted()
            }
            setOnCancel {
                finish()
            }
            request()
        }
    }

    override fun initVideoAndChat() {
        super.initVideoAndChat()
        //初始化美颜
        when (AppData.appConfig!!.beautySettingStatus) {
            1 -> {
                //开启基础美颜
                val beautySetting = QNBeautySetting(1f, 0.5f,0.5f)
                beautySetting.setEnable(true)
                mRtcEngine?.setBeauty(beautySetting)

            }
            2 -> {
                // The null check keeps repeated calls from building a second renderer.
                if(faceUnityRenderer==null) {
                    faceUnityRenderer=FURenderer.Builder(this)
                        // 输入图像的方向
                        .inputImageOrientation(CameraUtils.getCameraOrientation(1))
                        // 输入的纹理类型
                        .inputTextureType(1)
                        .build()
                    // The renderer's surface setup runs before any frame reaches
                    // onDrawFrameBeautify.
                    faceUnityRenderer?.onSurfaceCreated()
                    // Saved beauty settings are applied only when some exist; otherwise the
                    // renderer keeps its defaults.
                    AppData.beautySetting?.let {
                        BeautyUtils.toRender(it,faceUnityRenderer!!)
                    }
                    Timber.d("init mFURenderer")
                }
            }
        }

        localVideoView=binding.localVideo
        remoteVideoView=binding.remoteVideo
        setRoundedOutline(localVideoView)
        setRoundedOutline(remoteVideoView)
        // Keeps the remote surface below the local one, which matches layout mode 0.
        remoteVideoView.setZOrderMediaOverlay(false)
        //只有直播员上传截图
        if(viewModel.call!!.liverId==viewModel.currentUser().id){
            Timber.d("审核截图间隔, verifyInterval:%d",viewModel.call!!.verifyInterval)
            // With verifyInterval 30, the first run comes after 1 second and later runs every 30
            // seconds. Zero or a negative value skips scheduling, which scheduleAtFixedRate would
            // reject with IllegalArgumentException.
            if(viewModel.call!!.verifyInterval>0) {
                scheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
                scheduledExecutorService?.scheduleAtFixedRate(
                    ScreenshotTask(this),
                    1,
                    viewModel.call!!.verifyInterval,
                    TimeUnit.SECONDS
                )
            }
        }
        //chatAdapter ListView
        chatAdapter =ChatAdapter(chatMessages)
        // The adapter reads chatMessages directly, which the messages observer fills.
        binding.lvChat.adapter =chatAdapter
        LoadingDialog(this, true, null)
    }

    /**
     * Sets liveStartRequested and rebinds before the base exit logic runs.
     */
    override fun exitLive() {
        requestLiveStart()
        super.exitLive()
    }
    /**
     * A master audio track at 128 * 1000 = 128,000 bps; the volume logger is attached to this
     * exact track as it is created.
     */
    private fun createAudioTrackInfo(): QNTrackInfo {
        return mRtcEngine!!.createTrackInfoBuilder()
            .setSourceType(QNSourceType.AUDIO)
            .setBitrate(128 * 1000)
            .setMaster(true)
            .create().also {
                mRtcEngine!!.setAudioVolumeCallback(it,AudioVolumeLogger)
            }
    }

    /**
     * A master camera track using the engine's default bitrate.
     */
    private fun createVideoTrackInfo(): QNTrackInfo {
        return mRtcEngine!!.createTrackInfoBuilder()
            .setSourceType(QNSourceType.VIDEO_CAMERA)
            .setMaster(true)
            .create()
    }

    override fun onRoomStateChanged(roomState: QNRoomState?) {
        super<CallView>.onRoomStateChanged(roomState)
        // New track infos are created on each CONNECTED event, and the audio callback is
        // registered again each time.
        if (roomState == QNRoomState.CONNECTED) {
            mRtcEngine?.publishTracks(listOf(createAudioTrackInfo(), createVideoTrackInfo()))
        }
    }

    override fun onRoomLeft() {}

    override fun onKickedOut(reason: String?) {}

    override fun onLocalPublished(tracks: MutableList<QNTrackInfo>?) {
        // Statistics start only after local tracks are published.
        mRtcEngine?.enableStatistics()
    }

    override fun onCreateForwardJobSuccess(jobId: String?) {}

    override fun onCreateMergeJobSuccess(jobId: String?) {}

    override fun onMessageReceived(message: QNCustomMessage?) {}

    override fun onRemoteUserJoined(userId: String?, userData: String?) {}

    override fun onRemoteUserLeft(userId: String?) {}

    override fun onRemoteUserReconnecting(userId: String?) {}

    override fun onRemoteUserReconnected(userId: String?) {}

    override fun onRemotePublished(userId: String?, tracks: MutableList<QNTrackInfo>?) {}

    override fun onRemoteUnpublished(userId: String?, tracks: MutableList<QNTrackInfo>?) {}

    /**
     * Only video tracks get a render window; audio plays without one. The tracks!! throws on null.
     */
    override fun onSubscribed(userId: String?, tracks: MutableList<QNTrackInfo>?) {
        tracks!!.forEach {
            if(it.getTrackKind()==QNTrackKind.VIDEO) {
                mRtcEngine!!.setRenderWindow(it, binding.remoteVideo)
            }
        }
    }

    override fun onSubscribedProfileChanged(
        userId: String?,
        tracks: MutableList<QNTrackInfo>?
    ) {
    }

    override fun onRemoteUserMuted(userId: String?, tracks: MutableList<QNTrackInfo>?) {}

    override fun onAudioRouteChanged(routing: QNAudioDevice?) {}

    override fun onStatisticsUpdated(report: QNStatisticsReport) {
        super<CallView>.onStatisticsUpdated(report)
    }

    override fun onRemoteStatisticsUpdated(reports: MutableList<QNStatisticsReport>) {
        super<CallView>.onRemoteStatisticsUpdated(reports)
    }

    /**
     * The base handler runs first. Code 10004 rejoins with the saved room token, and code 20500
     * republishes only while the room is CONNECTED or RECONNECTED. Other codes get no extra
     * handling.
     */
    override fun onError(errorCode: Int, msg: String?) {
        super<CallView>.onError(errorCode, msg)
        when (errorCode) {
            10004->{
                //rejoin
                mRtcEngine?.joinRoom(viewModel.roomToken)
            }
            20500 -> {
                if (QNRoomState.CONNECTED==mRtcEngine?.roomState ||  QNRoomState.RECONNECTED==mRtcEngine?.roomState) {
                    // 发布前保证 Room 是连接状态
                    mRtcEngine?.publishTracks(listOf(createAudioTrackInfo(), createVideoTrackInfo()))
                }
            }
        }
    }

    /**
     * Converts dp using the display density; at density 2.0, 103dp gives 206px. toInt truncates
     * fractions.
     */
    fun dpToPx(dp: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            resources.displayMetrics
        ).toInt()
    }

    //展示礼物动画
    private fun showGiftAnimation(giftUrl:String){
        // The field is replaced on each call, so only the latest dialog stays referenced.
        giftAnimationDialog= GiftAnimationDialog(this,false, giftUrl)
        giftAnimationDialog?.show()
    }

    // 上传审核截图
    private fun uploadScreenshot(file: File) {
        // Without an upload token the file is only logged and not uploaded. Otherwise syncPut
        // blocks on IO inside the activity's lifecycle scope, and its result is ignored.
        if (viewModel.uploadToken==null) {
            Timber.d("七牛云上传token未就绪")
        } else {
            CoroutineScope(lifecycleScope.coroutineContext + Dispatchers.IO).launch {
                uploadManager.syncPut(file, null, viewModel.uploadToken, null)
            }
        }
    }

    private fun showBottomBar(){
        // Shows the buttons, hides the input and closes the keyboard.
        binding.llBtn.visibility=View.VISIBLE
        binding.viewInput.visibility=View.GONE
        KeyboardUtils.hideKeyboard(binding.etChat)
    }


    fun requestLiveStart(){
        // Rebinding the view model makes binding expressions that read liveStartRequested refresh.
        viewModel.liveStartRequested=true
        binding.setViewModel(viewModel)
    }
    //使视图呈现圆角
    private fun setRoundedOutline(view: View) {
        // Uses a 5dp corner radius, and clipping makes the surface follow that outline.
        view.outlineProvider = RoundedOutlineProvider(ToastUtil.dp2px(5))
        view.clipToOutline = true
    }

    /**
     * Mode 0 shows local small and remote full, mode 1 the reverse, mode 2 remote only, and any
     * other value local only.
     */
    internal fun switchVideoLayout(mode: Int) {
        // 视频视图初始化后才切换
        if (::remoteVideoView.isInitialized && ::localVideoView.isInitialized) {
            // For example, calling with 1 twice in a row changes nothing the second time.
            if (videoLayoutMode == mode) {
                return
            }
            videoLayoutMode=mode
            when (mode) {
                // 本地小窗，远端全屏
                0 -> {
                    binding.flLocalVideo.visibility = View.VISIBLE
                    localVideoView.visibility = View.VISIBLE
                    binding.flRemoteVideo.visibility = View.VISIBLE
                    remoteVideoView.visibility = View.VISIBLE
                    setSmallWindowLayout(binding.flLocalVideo)
                    // 全屏视频(远程)
                    setFullScreenLayout(binding.flRemoteVideo)
                    // A remote surface that is not a media overlay sits beneath the small local
                    // window.
                    remoteVideoView.setZOrderMediaOverlay(false)
                    setRoundedOutline(localVideoView)
                    remoteVideoView.clipToOutline = false
                }
                // 本地全屏，远端小窗
                1 -> {
                    binding.flLocalVideo.visibility = View.VISIBLE
                    localVideoView.visibility = View.VISIBLE
                    binding.flRemoteVideo.visibility = View.VISIBLE
                    remoteVideoView.visibility = View.VISIBLE
                    setFullScreenLayout(binding.flLocalVideo)
                    setSmallWindowLayout(binding.flRemoteVideo)
                    // Makes the remote surface a media overlay so it draws above the full-screen
                    // local surface.
                    remoteVideoView.setZOrderMediaOverlay(true)
                    localVideoView.clipToOutline = false
                    setRoundedOutline(remoteVideoView)
                }
                // 隐藏本地视频，远端全屏
                2 -> {
                    binding.flLocalVideo.visibility = View.GONE
                    localVideoView.visibility = View.GONE
                    binding.flRemoteVideo.visibility = View.VISIBLE
                    remoteVideoView.visibility = View.VISIBLE
                    setFullScreenLayout(binding.flRemoteVideo)
                    remoteVideoView.clipToOutline = false
                }
                // 隐藏远端视频，本地全屏
                else -> {
                    // The frame becomes INVISIBLE, keeping its space, while the surface inside
                    // becomes GONE.
                    binding.flRemoteVideo.visibility = View.INVISIBLE
                    remoteVideoView.visibility = View.GONE
                    binding.flLocalVideo.visibility = View.VISIBLE
                    localVideoView.visibility = View.VISIBLE
                    setFullScreenLayout(binding.flLocalVideo)
                    localVideoView.clipToOutline = false
                }
            }
        }
    }


    /**
     * Assigns RelativeLayout params, so the frame's parent must be a RelativeLayout.
     */
    private fun setFullScreenLayout(frameLayout: FrameLayout) {
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP)
        //左对齐
        params.addRule(RelativeLayout.ALIGN_PARENT_START)
        frameLayout.layoutParams = params
        // Asks the parent to lay out again so the new params take effect.
        frameLayout.parent.requestLayout()
    }

    private fun setSmallWindowLayout(frameLayout: FrameLayout) {
        // A 103x184dp window at the top end corner, with 15dp top and end margins.
        val params = RelativeLayout.LayoutParams(
            dpToPx(103),
            dpToPx(184)
        )
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP)
        //右对齐
        params.addRule(RelativeLayout.ALIGN_PARENT_END)
        params.setMargins(0, dpToPx(15), dpToPx(15), 0)
        frameLayout.layoutParams = params
        frameLayout.parent.requestLayout()
        // Moves the frame last in its parent's child order so it draws over the full-screen frame.
        frameLayout.bringToFront()
    }
    // 定义音量回调实现
    private object AudioVolumeLogger : QNAudioVolumeCallback {
        override fun onVolumeChanged(trackInfo: QNTrackInfo?, volume: Double) {
            Timber.d("local audio volume $volume")
        }
    }

}
