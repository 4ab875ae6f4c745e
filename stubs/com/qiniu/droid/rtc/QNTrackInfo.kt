// Stand-in for the RTC engine's track (Qiniu RTC, not served).
package com.qiniu.droid.rtc

class QNTrackInfo(val sourceType: QNSourceType, val bitrate: Int, val master: Boolean) {
    var volumeCallback: QNAudioVolumeCallback? = null

    fun getTrackKind(): QNTrackKind = if (sourceType == QNSourceType.AUDIO) QNTrackKind.AUDIO else QNTrackKind.VIDEO
}
