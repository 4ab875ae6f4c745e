// Stand-in for WebRTC's Size (part of the RTC engine, not served).
package org.webrtc

class Size(val width: Int, val height: Int)
