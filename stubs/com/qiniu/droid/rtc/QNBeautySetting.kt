// Stand-in for the RTC engine's basic beauty levels (Qiniu RTC, not served).
package com.qiniu.droid.rtc

class QNBeautySetting(val smooth: Float, val whiten: Float, val redden: Float) {
    var enabled = false

    fun setEnable(enable: Boolean) {
        enabled = enable
    }
}
