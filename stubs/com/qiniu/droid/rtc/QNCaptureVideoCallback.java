// Stand-in for the RTC engine's camera callback (Qiniu RTC, not served).
package com.qiniu.droid.rtc;

import org.webrtc.Size;
import org.webrtc.VideoFrame;

import java.util.List;

public interface QNCaptureVideoCallback {
    int[] onCaptureOpened(List<Size> sizes, List<Integer> frameRates);

    void onCaptureStarted();

    void onCaptureStopped();

    void onPreviewFrame(byte[] data, int width, int height, int rotation, int angle, long timestamp);

    void onRenderingFrame(VideoFrame.TextureBuffer texture, long timestamp);
}
