// Stand-in for WebRTC's VideoFrame (part of the RTC engine, not served): a frame's texture,
// which a preprocessor may replace.
package org.webrtc

class VideoFrame {
    /**
     * WebRTC's TextureBuffer is an interface; here type and textureId are reassignable.
     */
    class TextureBuffer(var type: Type, var textureId: Int, val width: Int, val height: Int) {
        enum class Type { OES, RGB }
    }
}
