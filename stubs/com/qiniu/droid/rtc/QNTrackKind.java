// Stand-in for the RTC engine's QNTrackKind (Qiniu RTC, not served).
package com.qiniu.droid.rtc;

public enum QNTrackKind { AUDIO, VIDEO }
