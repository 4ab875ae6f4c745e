// Stand-in for FaceUnity's beauty renderer (a renderer, not served): it keeps the beauty levels it is given and
// answers each frame with its own output texture, as the real renderer answers the beautified one.
package com.faceunity

import android.content.Context

class FURenderer private constructor() {
    var blurLevel = 0f
    var colorLevel = 0f
    var redLevel = 0f
    var eyeEnlarging = 0f
    var cheekThinning = 0f
    var outputTextureId = 0
        private set

    fun onSurfaceCreated() {
        outputTextureId = nextTextureId++
    }

    fun onDrawFrameBeautify(textureId: Int, width: Int, height: Int): Int {
        return outputTextureId
    }

    fun onSurfaceDestroyed() {
        outputTextureId = 0
    }

    class Builder(private val context: Context) {
        /**
         * Both builder settings ignore their argument here, where FaceUnity's builder keeps them
         * for the renderer.
         */
        fun inputImageOrientation(orientation: Int) = this

        fun inputTextureType(type: Int) = this

        fun build() = FURenderer()
    }

    private companion object {
        var nextTextureId = 100
    }
}
