/*
 * Base class for call screens. setupPage loads the call state from the "json" extra, lets the
 * subclass build its views, then asks it to request permissions. Once permission is granted, a
 * coroutine loads beauty settings, builds the engine, sets up video and chat, joins the room and
 * starts the timer. Incoming responses and local sends both feed the view model's message list,
 * and exit tears the engine down before finishing.
 */
package tech.telbebex.livechat.app.dialog

import android.os.SystemClock
import android.widget.Chronometer
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import app.chat.client.core.base.BaseActivity
import app.webview.helpers.BeautySettingLoader
import com.qiniu.droid.rtc.QNRTCEngine
import kotlinx.coroutines.launch
import tech.telbebex.livechat.app.api.Response
import tech.telbebex.livechat.app.api.chat.RoomMessage
import tech.telbebex.livechat.app.api.user.User
import tech.telbebex.livechat.app.app.AppData

abstract class CallActivity<VM : CallState, B : ViewDataBinding> : BaseActivity<VM, B>() {
    var mRtcEngine: QNRTCEngine? = null
    var chronometer: Chronometer? = null

    override fun setupPage() {
        // The "json" extra is required; without it, !! throws before any view is set up.
        viewModel.load(intent.getStringExtra("json")!!)
        initView()
        requestPermissions()
    }

    open fun initView() {}

    abstract fun initEngine()

    abstract fun requestPermissions()

    open fun onPermissionGranted() {
        lifecycleScope.launch {
            // A failing settings load is swallowed, so the call still goes ahead.
            runCatching { BeautySettingLoader().load() }
            // initEngine must assign mRtcEngine, because joinRoom below dereferences it with !!.
            initEngine()
            initVideoAndChat()
            mRtcEngine!!.joinRoom(viewModel.roomToken)
            chronometer?.base = SystemClock.elapsedRealtime()
            chronometer?.start()
        }
    }

    open fun initVideoAndChat() {}

    open fun handleResponse(response: Response<Any>) {
        when (response.protocol) {
            // Protocols 1 and 7 carry room messages, which are stamped with the current user
            // before being appended. Protocol 4 replaces the signed-in user. Any other protocol is
            // ignored here.
            1, 7 -> viewModel.addMessage((response.data as RoomMessage).also { it.currentUser = viewModel.currentUser() })
            4 -> AppData.currentUser = response.data as User
        }
    }

    fun sendChat(text: String) {
        val user = viewModel.currentUser()
        // The message is added to the local list before it goes to the page, so it shows even when
        // no page bridge is set.
        viewModel.addMessage(RoomMessage(user.id, user, null, 1, text))
        AppData.qtJs?.callJs("web.sendMessage", text)
    }

    open fun exitLive() {
        release()
        finish()
    }

    open fun release() {
        chronometer?.stop()
        mRtcEngine?.leaveRoom()
        mRtcEngine?.destroy()
        // Clearing the field makes a second release a no-op for the engine.
        mRtcEngine = null
    }

    override fun onBackPressed() {
        exitLive()
    }
}
