// Stand-in for WebRTC's Size (part of the RTC engine, not served).
package org.webrtc;

public class Size {
    public final int width;
    public final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
