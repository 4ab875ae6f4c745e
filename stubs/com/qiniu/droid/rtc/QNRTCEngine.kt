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
        private set
    var statisticsEnabled = false
        private set
    val publishedTracks = mutableListOf<QNTrackInfo>()
    val renderWindows = mutableMapOf<QNTrackInfo, View>()
    private val main = Handler(Looper.getMainLooper())
    @Volatile
    private var capturing = false

    fun setEventListener(listener: QNRTCEngineEventListener) {
        this.listener = listener
    }

    fun setCapturePreviewWindow(view: View) {
        previewWindow = view
    }

    fun setDefaultAudioRouteToSpeakerphone(on: Boolean) {
        speakerphone = on
    }

    fun setSpeakerphoneOn(on: Boolean) {
        speakerphone = on
    }

    fun setCaptureVideoCallBack(callback: QNCaptureVideoCallback) {
        captureVideoCallback = callback
    }

    fun setBeauty(setting: QNBeautySetting) {
        beautySetting = setting
    }

    fun createTrackInfoBuilder() = QNTrackInfoBuilder()

    fun setAudioVolumeCallback(track: QNTrackInfo, callback: QNAudioVolumeCallback) {
        track.volumeCallback = callback
    }

    fun joinRoom(token: String?) {
        roomToken = token
        changeState(QNRoomState.CONNECTING)
        main.post {
            if (token.isNullOrEmpty()) {
                changeState(QNRoomState.IDLE)
                listener?.onError(10001, "invalid room token")
            } else {
                changeState(QNRoomState.CONNECTED)
            }
        }
    }

    fun publishTracks(tracks: List<QNTrackInfo>) {
        publishedTracks += tracks
        main.post { listener?.onLocalPublished(tracks.toMutableList()) }
        if (!capturing && tracks.any { it.getTrackKind() == QNTrackKind.VIDEO }) startCapture()
    }

    fun enableStatistics() {
        statisticsEnabled = true
    }

    fun setRenderWindow(track: QNTrackInfo, view: View) {
        renderWindows[track] = view
    }

    fun leaveRoom() {
        capturing = false
        publishedTracks.clear()
        changeState(QNRoomState.IDLE)
        listener?.onRoomLeft()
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
            captureVideoCallback?.onCaptureStarted()
            var frame = 0
            while (capturing) {
                val nv21 = ByteArray(format.width * format.height * 3 / 2) { (it + frame).toByte() }
                nv21.fill(128.toByte(), format.width * format.height)
                val timestamp = System.nanoTime()
                captureVideoCallback?.onPreviewFrame(nv21, format.width, format.height, 0, 0, timestamp)
                captureVideoCallback?.onRenderingFrame(
                    VideoFrame.TextureBuffer(VideoFrame.TextureBuffer.Type.OES, 1, format.width, format.height), timestamp
                )
                frame++
                Thread.sleep(1000L / format.fps)
            }
            captureVideoCallback?.onCaptureStopped()
        }.apply { isDaemon = true }.start()
    }

    companion object {
        fun createEngine(context: Context, setting: QNRTCSetting) = QNRTCEngine(setting)
    }
}
