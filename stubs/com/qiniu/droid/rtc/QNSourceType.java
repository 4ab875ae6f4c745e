// Stand-in for the RTC engine's QNSourceType (Qiniu RTC, not served).
package com.qiniu.droid.rtc;

public enum QNSourceType { AUDIO, VIDEO_CAMERA }
