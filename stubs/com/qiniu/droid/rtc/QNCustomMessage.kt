// Stand-in for the RTC engine's room message (Qiniu RTC, not served).
package com.qiniu.droid.rtc

class QNCustomMessage(val userId: String, val content: String)
