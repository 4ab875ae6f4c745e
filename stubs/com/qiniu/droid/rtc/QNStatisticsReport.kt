// Stand-in for the RTC engine's statistics report (Qiniu RTC, not served).
package com.qiniu.droid.rtc

class QNStatisticsReport(val trackId: String)
