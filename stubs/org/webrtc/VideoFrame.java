// Stand-in for WebRTC's VideoFrame (part of the RTC engine, not served): a rendered frame's texture, which a
// preprocessor may replace.
package org.webrtc;

public class VideoFrame {
    public static class TextureBuffer {
        public enum Type { OES, RGB }

        private Type type;
        private int textureId;
        private final int width;
        private final int height;

        public TextureBuffer(Type type, int textureId, int width, int height) {
            this.type = type;
            this.textureId = textureId;
            this.width = width;
            this.height = height;
        }

        public Type getType() { return type; }

        public void setType(Type type) { this.type = type; }

        public int getTextureId() { return textureId; }

        public void setTextureId(int textureId) { this.textureId = textureId; }

        public int getWidth() { return width; }

        public int getHeight() { return height; }
    }
}
