// Stand-in for FaceUnity's beauty renderer (a renderer, not served): it keeps the beauty levels it is given and
// answers each frame with its own output texture, as the real renderer answers the beautified one.
package com.faceunity

import android.content.Context

class FURenderer private constructor(val inputImageOrientation: Int, val inputTextureType: Int) {
    var blurLevel = 0f
    var colorLevel = 0f
    var redLevel = 0f
    var eyeEnlarging = 0f
    var cheekThinning = 0f
    var outputTextureId = 0
        private set
    var framesRendered = 0
        private set

    fun onSurfaceCreated() {
        outputTextureId = nextTextureId++
    }

    fun onDrawFrameBeautify(textureId: Int, width: Int, height: Int): Int {
        framesRendered++
        return outputTextureId
    }

    fun onSurfaceDestroyed() {
        outputTextureId = 0
    }

    class Builder(private val context: Context) {
        private var orientation = 0
        private var textureType = 0

        fun inputImageOrientation(orientation: Int) = apply { this.orientation = orientation }

        fun inputTextureType(type: Int) = apply { textureType = type }

        fun build() = FURenderer(orientation, textureType)
    }

    private companion object {
        var nextTextureId = 100
    }
}
