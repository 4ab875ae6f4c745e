// Stand-in for the RTC engine's QNRoomState (Qiniu RTC, not served).
package com.qiniu.droid.rtc;

public enum QNRoomState { IDLE, CONNECTING, CONNECTED, RECONNECTING, RECONNECTED }
