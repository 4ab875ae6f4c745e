// Stand-in for the RTC engine's volume callback (Qiniu RTC, not served).
package com.qiniu.droid.rtc;

public interface QNAudioVolumeCallback {
    void onVolumeChanged(QNTrackInfo trackInfo, double volume);
}
