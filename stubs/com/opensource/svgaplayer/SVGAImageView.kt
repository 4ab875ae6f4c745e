// Stand-in for the SVGA gift animation player (not served): it plays an animation for its length, then reports
// the end; it fetches and draws nothing.
package com.opensource.svgaplayer

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View

class SVGAImageView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    var playingUrl: String? = null
        private set

    fun play(url: String, onFinished: () -> Unit) {
        playingUrl = url
        // Always three seconds here; the SVGA player's run follows the file's own frames.
        Handler(Looper.getMainLooper()).postDelayed({
            playingUrl = null
            onFinished()
        }, 3000)
    }
}
