// Stand-in for the RTC engine's video format (Qiniu RTC, not served).
package com.qiniu.droid.rtc

class QNVideoFormat(val width: Int, val height: Int, val fps: Int)
