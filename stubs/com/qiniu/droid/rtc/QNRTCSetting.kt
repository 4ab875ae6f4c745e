// Stand-in for the RTC engine's settings (Qiniu RTC, not served).
package com.qiniu.droid.rtc

class QNRTCSetting {
    enum class CAMERA_FACING_ID { BACK, FRONT }

    var cameraFacing = CAMERA_FACING_ID.FRONT
    var previewFormat = QNVideoFormat(640, 480, 20)
    var encodeFormat = QNVideoFormat(640, 480, 20)
    var bitrate = 0

    fun setCameraID(id: CAMERA_FACING_ID) = apply { cameraFacing = id }

    /**
     * Drops its argument like the other bare setters; the Qiniu SDK stores each.
     */
    fun setHWCodecEnabled(enabled: Boolean) = this

    fun setMaintainResolution(maintain: Boolean) = this

    fun setVideoPreviewFormat(format: QNVideoFormat) = apply { previewFormat = format }

    fun setVideoEncodeFormat(format: QNVideoFormat) = apply { encodeFormat = format }

    fun setVideoBitrate(bitrate: Int) = apply { this.bitrate = bitrate }

    fun setLowAudioSampleRateEnabled(enabled: Boolean) = this

    fun setFieldTrials(fieldTrials: String) = this
}
