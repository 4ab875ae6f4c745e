package tech.telbebex.livechat.app.common

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.PowerManager
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import com.tencent.tauth.Tencent
import com.yanzhenjie.album.Album

import common.android.ui.util.StatusBarUtil

import java.io.File
import java.io.FileInputStream

import tech.telbebex.livechat.app.util.DismissClickListener
import app.chat.client.core.PermissionAllowListener
import app.chat.client.core.base.BaseActivity
import app.chat.client.core.databinding.ActivityWebviewBinding
import tech.telbebex.livechat.app.widget.PermissionDialogBuilder
import app.chat.client.core.js.QtJsImpl
import app.call.CallLauncher
import app.chat.client.core.util.CookieUtils
import app.chat.client.core.util.PermissionRequester
import app.call.StringUtils
import app.webview.helpers.MultiImageCallback
import app.webview.helpers.FileChooserClient
import app.webview.helpers.SingleImageCallback
import app.webview.helpers.DefaultWebViewHandler
import app.chat.client.core.web.DelayedCallRunnable

import timber.log.Timber

import tech.telbebex.livechat.app.R
import tech.telbebex.livechat.app.api.ApiProvider
import tech.telbebex.livechat.app.app.AppData
import tech.telbebex.livechat.app.app.MyApp
import tech.telbebex.livechat.app.keepalive.GrayService
import tech.telbebex.livechat.app.keepalive.WhiteService

class WebViewActivity : BaseActivity<DefaultWebViewHandler, ActivityWebviewBinding>() {

    /**
     * Set from the "noQtJs" extra; when true, no bridge or feature helpers are created, so qtJs
     * stays null and the lateinit helpers stay uninitialized.
     */
    private var noQtJs: Boolean = false

    /**
     * Assigned only in setupPage when the bridge is enabled; reading it otherwise throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mobVerify: MobVerify

    private lateinit var keepAlive: KeepAlive
    lateinit var shareQQ: ShareQQ
    lateinit var shareWx: ShareWx
    lateinit var signInQQ: SignInQQ
    lateinit var signInWx: SignInWx
    private lateinit var location: Location

    /**
     * Null when noQtJs is set; onBackPressed uses this to choose between page-driven back
     * navigation and native WebView history.
     */
    var qtJs: QtJsImpl? = null

    /**
     * True when the requested url equals the configured home url; it controls the shared-WebView
     * handling in setupPage and onResume.
     */
    private var isHomeUrl: Boolean = false

    companion object {
        @JvmStatic
        fun openImagePicker(activity: WebViewActivity, callback: ValueCallback<Array<Uri>>, limitCount: Int, useCamera: Boolean) {
            if (useCamera) {
                Album.camera(activity)
                        .image()
                        .onResult(SingleImageCallback(callback, activity))
                        .onCancel { callback.onReceiveValue(null) }
                        .start()
            } else {
                Album.image(activity)
                        .multipleChoice()
                        .columnCount(2)
                        .camera(true)
                        .selectCount(limitCount)
                        .onResult(MultiImageCallback(activity, callback))
                        .onCancel { callback.onReceiveValue(null) }
                        .start()
            }
        }
    }

    override fun getViewModelClass(): Class<DefaultWebViewHandler> {
        return DefaultWebViewHandler::class.java
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both branches read lateinit helpers that exist only when the bridge was set up, so the
        // method exits early otherwise; signInQQ and shareQQ are always created together.
        if (!::signInQQ.isInitialized) return
        // Code 11101 is routed to the sign-in helper's Tencent instance, and 10103 or 10104 to the
        // share helper's; any other code is ignored here.
        if (requestCode == 11101) {
            Tencent.onActivityResultData(requestCode, resultCode, data, signInQQ.tencent)
        } else if (requestCode == 10104 || requestCode == 10103) {
            Tencent.onActivityResultData(requestCode, resultCode, data, shareQQ.tencent)
        }
    }

    override fun setupPage() {

        StatusBarUtil.setLightMode(this, true)
        StatusBarUtil.setTransparent(this)

        // Missing extras or a missing url both become an empty string, which the next check turns
        // into finish().
        val url = intent.extras?.getString("url") ?: ""
        this.noQtJs = intent?.extras?.getBoolean("noQtJs") ?: false

        if (StringUtils.isNullOrEmpty(url)) {
            finish()
            return
        }

        // AppData.appConfig must already be loaded, or the !! throws.
        this.isHomeUrl = url == AppData.appConfig!!.homeUrl

        // When a bridge is already registered globally, a second home instance sets up and loads
        // nothing; onResume then moves the shared AppData.webView into its container.
        if (this.isHomeUrl && AppData.qtJs != null) {
            // 不重复加载homeUrl页
            return
        }
        // For a logged-in user, the cookies stored natively are pushed into the WebView cookie
        // store before loadUrl, so the home page starts with the session.
        if (url == AppData.appConfig!!.homeUrl && AppData.currentUser != null) {
            // 使用native缓存的cookie
            CookieUtils.syncCookie(url, CookieManager.getInstance())
        }

        // setShowWhenLocked exists only from API 27; older devices rely on FLAG_SHOW_WHEN_LOCKED,
        // which is added below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
        }

        // KeepAlive observes this lifecycle, and its receiver gets the screen-off, screen-on and
        // user-present broadcasts registered next.
        keepAlive = KeepAlive(this)
        lifecycle.addObserver(keepAlive)

        // 注册 broadcast receiver 来接收屏幕灭掉的消息
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_SCREEN_OFF)
        filter.addAction(Intent.ACTION_SCREEN_ON)
        filter.addAction(Intent.ACTION_USER_PRESENT)
        keepAlive.activity.registerReceiver(keepAlive.receiver, filter)

        keepAlive.activity.startService(Intent(keepAlive.activity, WhiteService::class.java))
        keepAlive.activity.startService(Intent(keepAlive.activity, GrayService::class.java))

        // 锁屏时显示并解锁，点亮屏幕，不息屏
        this.window.addFlags(
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                        or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                        or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )

        this.getPermissionNow()

        WebView.setWebContentsDebuggingEnabled(true)

        // The bridge must exist before addJavascriptInterface and before the helpers below, which
        // all receive it.
        if (!noQtJs) {
            qtJs = QtJsImpl(this, binding.webview)
        }

        val webSettings = binding.webview.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        binding.webview.settings.setAppCacheEnabled(true)
        webSettings.setAppCachePath(applicationContext.cacheDir.absolutePath)
        webSettings.allowFileAccess = true
        webSettings.allowFileAccessFromFileURLs = false
        webSettings.allowUniversalAccessFromFileURLs = false
        webSettings.loadsImagesAutomatically = true

        if (!this.noQtJs) {
            // Registering the interface before loadUrl makes window.qtJs available to the first
            // page load.
            binding.webview.addJavascriptInterface(qtJs!!, "qtJs")
        }

        binding.webview.webViewClient = AppWebViewClient()
        binding.webview.webChromeClient = FileChooserClient(this)

        // Only the home instance publishes its WebView globally.
        if (isHomeUrl) {
            // 主页实例，全局代用
            AppData.webView = binding.webview
        }

        if (!noQtJs) {
            // The first bridge ever created stays in AppData.qtJs, while currentQtJs always points
            // to the bridge of the most recently set-up activity.
            if (AppData.qtJs == null) {
                // 首个注册绑定qtJsImpl对象
                AppData.qtJs = qtJs
            }
            AppData.currentQtJs = qtJs

            // Each helper receives the bridge so it can report results to the page, and is a
            // lifecycle observer so it follows this activity's lifecycle.
            signInQQ = SignInQQ(this, qtJs!!)
            lifecycle.addObserver(signInQQ)

            signInWx = SignInWx(this, qtJs!!)
            lifecycle.addObserver(signInWx)

            shareQQ = ShareQQ(this, qtJs!!)
            lifecycle.addObserver(shareQQ)

            shareWx = ShareWx(this, qtJs!!)
            lifecycle.addObserver(shareWx)

            location = Location(this, qtJs!!)
            lifecycle.addObserver(location)

            mobVerify = MobVerify(this, qtJs!!)
            lifecycle.addObserver(mobVerify)
        }

        Timber.d("CONSOLE 加载 $url")
        binding.webview.loadUrl(url)

        // 请求后台启动权限
        if (AppData.startExtra == null) {
            // The prompt is considered only when there is no startExtra. The counter under
            // "battery_optimization" rises only when the dialog is shown, so after three showings
            // (0, 1, 2, then 3) it is never asked again. An app that is already exempt, or any
            // device below API 23, where this check does not exist, never increments it.
            val sp = MyApp.getPrefs()
            val key = "battery_optimization"
            val needCount = 3
            val count = sp.getInt(key, 0)
            if (count >= needCount) {
                Timber.d("电池优化已经询问3次，不再询问")
            } else {
                var result: Boolean = false
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    result = true
                } else {
                    result = (getSystemService(Context.POWER_SERVICE) as PowerManager).isIgnoringBatteryOptimizations(packageName)
                }

                if (result) {
                    Timber.d("电池已经优化")
                } else {
                    val builder = PermissionDialogBuilder(this)
                    builder.setTitle("视频不漏接优化")
                    builder.setMessage("安卓手机默认会禁止后台APP进行来电通知，为了您不会漏接视频损失收益请点击下方的“去允许”然后在弹出窗口中点击“允许”。")
                    builder.setPositiveButton("去允许", PermissionAllowListener(this))
                    builder.setNegativeButton(listener = DismissClickListener)
                    builder.show()
                    // The count goes up when the dialog is shown, whatever the user then chooses.
                    MyApp.getPrefs().edit().putInt(key, count + 1).apply()
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_web_view
    }

    override fun onBackPressed() {
        // With a bridge present, back is always handed to the page's web.goBack, so the page
        // decides whether to navigate back or close. Native history and finish() apply only when
        // there is no bridge.
        if (this.qtJs != null) {
            this.qtJs?.callJs("web.goBack")
        } else if (binding.webview.canGoBack()) {
            binding.webview.goBack()
        } else {
            this.finish()
        }
    }

    private fun getPermissionNow() {
        // Created only for its effect; the instance is not kept.
        PermissionRequester(this, true, null)
    }

    override fun onResume() {
        super.onResume()
        // A View can have only one parent, so the shared home WebView is detached from its
        // previous container before it is added here.
        if (this.isHomeUrl && AppData.webView != null) {
            (AppData.webView!!.parent as? ViewGroup)?.removeView(AppData.webView)
            binding.container.addView(AppData.webView)
        }
        binding.webview.onResume()
        Timber.d("startExtra: ${AppData.startExtra}")

        // 呼叫
        if (AppData.startExtra != null && AppData.startExtra!!.type == 1) {
            // A type 1 startExtra carries call json. It is passed to DelayedCallRunnable through a
            // 10 ms post on this thread's Handler, so it runs after the current resume work.
            val json = AppData.startExtra!!.json
            Timber.d("从通知唤醒呼叫, json:%s", json)
            Handler().postDelayed(DelayedCallRunnable(json), 10)
        }
    }

    inner class AppWebViewClient : WebViewClient() {

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val url = request?.url?.toString() ?: ""
            // Returning true after the hand-off stops the WebView from trying to load a scheme it
            // cannot handle, and the activity then closes.
            if (url.startsWith("alipays://")) {
                CallLauncher.openUrl(view!!.context, url, "请安装支付宝")
                this@WebViewActivity.finish()
                return true
            } else if (url.startsWith("weixin://")) {
                CallLauncher.openUrl(view!!.context, url, "请安装微信")
                this@WebViewActivity.finish()
                return true
            }
            // Any other url keeps the default behaviour, so the WebView loads it itself.
            return super.shouldOverrideUrlLoading(view, request)
        }

        override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
            var url = request!!.url.toString()
            if (!url.startsWith("http://qtappfile/")) {
                return super.shouldInterceptRequest(view, request)
            }
            try {
                // 将 http://qtappfile/ 之后的 uri 作为本地图片文件返回
                val context = view!!.context
                url = url.substring(17)
                val uri = Uri.parse(url)
                val proj = arrayOf(MediaStore.Images.Media.DATA)
                // For content uris, the DATA column gives the file path; when the query returns
                // null, as with a file: uri, the uri's own path is used.
                val actualImageCursor = context.contentResolver.query(uri, proj, null, null, null)
                val rawPath: String?
                if (actualImageCursor == null) {
                    rawPath = uri.path
                } else {
                    val columnIndex = actualImageCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                    actualImageCursor.moveToFirst()
                    rawPath = actualImageCursor.getString(columnIndex)
                    actualImageCursor.close()
                }
                val file = File(rawPath)
                // canonicalPath resolves ".." and symlinks before the comparison, and any path
                // outside external storage gets a null response, which lets the WebView handle the
                // request itself.
                if (!file.canonicalPath.startsWith(Environment.getExternalStorageDirectory().canonicalPath + "/")) return null
                // Every served file is labelled image/jpg, whatever its real format.
                return WebResourceResponse("image/jpg", "UTF-8", FileInputStream(file))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return super.shouldInterceptRequest(view, request)
        }

        override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            // Loading empty content replaces the WebView's own error page with a blank page before
            // tvError is shown over it.
            binding.webview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            binding.tvError.visibility = View.VISIBLE
            binding.tvError.text = "404，页面不存在"
        }

        override fun onPageFinished(view: WebView, url: String) {
            Timber.d("加载完成 url: %s", url)
            super.onPageFinished(view, url)

            // 打开图片
            if (!binding.webview.settings.loadsImagesAutomatically) {
                binding.webview.settings.loadsImagesAutomatically = true
            }

            // The cookie is copied to ApiProvider so that native API calls share the page's
            // session. A missing or blank cookie leaves the previous value in place, and the log
            // masks the cookie's value.
            val cookie = CookieManager.getInstance().getCookie(url)
            Timber.d("cookie: %s", if (cookie.isNullOrBlank()) "empty" else "***")
            if (cookie != null && !cookie.isBlank()) {
                ApiProvider.cookie = cookie
            }
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            Timber.d("开始打开 url: %s", url)
            super.onPageStarted(view, url, favicon)
        }
    }

}
