// Stand-in for the RTC engine's room message (Qiniu RTC, not served).
package com.qiniu.droid.rtc

class QNCustomMessage(val content: String)
