// Stand-in for Qiniu's RTC engine (camera, microphone and media server: not served). It joins and publishes on
// this machine, reports room states to the listener on the main thread, and while a video track is published
// delivers camera frames (a moving gray ramp, NV21) at the preview format's rate.
package com.qiniu.droid.rtc

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import org.webrtc.VideoFrame

class QNRTCEngine private constructor(val setting: QNRTCSetting) {
    var listener: QNRTCEngineEventListener? = null
    var captureVideoCallback: QNCaptureVideoCallback? = null
    var previewWindow: View? = null
    var beautySetting: QNBeautySetting? = null
    var speakerphone = false
    var roomToken: String? = null
    var roomState = QNRoomState.IDLE
    var statisticsEnabled = false
    val publishedTracks = mutableListOf<QNTrackInfo>()
    val renderWindows = mutableMapOf<QNTrackInfo, View>()
    @Volatile
    private var capturing = false

    fun setEventListener(listener: QNRTCEngineEventListener) = run { this.listener = listener }

    fun setCapturePreviewWindow(view: View) = run { previewWindow = view }

    fun setDefaultAudioRouteToSpeakerphone(on: Boolean) = run { speakerphone = on }

    fun setSpeakerphoneOn(on: Boolean) = run { speakerphone = on }

    fun setCaptureVideoCallBack(callback: QNCaptureVideoCallback) = run { captureVideoCallback = callback }

    fun setBeauty(setting: QNBeautySetting) = run { beautySetting = setting }

    fun createTrackInfoBuilder() = QNTrackInfoBuilder()

    /**
     * The callback is only stored here and never called; Qiniu's engine reports volumes to it.
     */
    fun setAudioVolumeCallback(track: QNTrackInfo, callback: QNAudioVolumeCallback) = run { track.volumeCallback = callback }

    fun enableStatistics() = run { statisticsEnabled = true }

    fun setRenderWindow(track: QNTrackInfo, view: View) = run { renderWindows[track] = view }

    /**
     * Every token, null included, reaches CONNECTED on the next main-loop turn here; Qiniu's
     * engine checks the token with its server and can report an error instead.
     */
    fun joinRoom(token: String?) {
        roomToken = token
        changeState(QNRoomState.CONNECTING)
        Handler(Looper.getMainLooper()).post { changeState(QNRoomState.CONNECTED) }
    }

    fun publishTracks(tracks: List<QNTrackInfo>) {
        publishedTracks += tracks
        Handler(Looper.getMainLooper()).post { listener?.onLocalPublished(tracks.toMutableList()) }
        if (!capturing && tracks.any { it.getTrackKind() == QNTrackKind.VIDEO }) startCapture()
    }

    fun leaveRoom() {
        capturing = false
        publishedTracks.clear()
        changeState(QNRoomState.IDLE)
    }

    fun destroy() {
        capturing = false
        listener = null
    }

    private fun changeState(state: QNRoomState) {
        roomState = state
        listener?.onRoomStateChanged(state)
    }

    private fun startCapture() {
        capturing = true
        val format = setting.previewFormat
        Thread {
            var frame = 0
            while (capturing) {
                val nv21 = ByteArray(format.width * format.height * 3 / 2) { (it + frame).toByte() }
                nv21.fill(128.toByte(), format.width * format.height)
                captureVideoCallback?.onPreviewFrame(nv21, format.width, format.height, 0, 0, System.nanoTime())
                captureVideoCallback?.onRenderingFrame(VideoFrame.TextureBuffer(VideoFrame.TextureBuffer.Type.OES, 1, format.width, format.height), System.nanoTime())
                frame++
                Thread.sleep(1000L / format.fps)
            }
        }.apply { isDaemon = true }.start()
    }

    companion object {
        fun createEngine(context: Context, setting: QNRTCSetting) = QNRTCEngine(setting)
    }
}
