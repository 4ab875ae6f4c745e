// Stand-in for the RTC engine's track builder (Qiniu RTC, not served).
package com.qiniu.droid.rtc

class QNTrackInfoBuilder {
    private var source = QNSourceType.AUDIO
    private var bitrateBps = 0
    private var isMaster = false

    fun setSourceType(sourceType: QNSourceType) = apply { source = sourceType }

    fun setBitrate(bitrate: Int) = apply { bitrateBps = bitrate }

    fun setMaster(master: Boolean) = apply { isMaster = master }

    fun create() = QNTrackInfo(source, bitrateBps, isMaster)
}
