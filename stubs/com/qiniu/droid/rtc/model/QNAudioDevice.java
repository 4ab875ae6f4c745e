// Stand-in for the RTC engine's audio route (Qiniu RTC, not served).
package com.qiniu.droid.rtc.model;

public enum QNAudioDevice { SPEAKER_PHONE, EARPIECE }
