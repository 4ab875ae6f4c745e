/*
 * Plays the SVGA animation at the given URL once the dialog is shown, and dismisses itself through
 * the callback passed to play. Showing it is all a caller has to do.
 */
package tech.telbebex.livechat.app.widget

import android.app.Dialog
import android.content.Context
import com.opensource.svgaplayer.SVGAImageView
import tech.telbebex.livechat.app.R

class GiftAnimationDialog(context: Context, cancelable: Boolean, private val url: String) : Dialog(context) {
    private val player: SVGAImageView

    init {
        setContentView(R.layout.popup_svga_player)
        setCancelable(cancelable)
        player = findViewById(R.id.svgaPlayer)
    }

    override fun show() {
        super.show()
        player.play(url) { dismiss() }
    }
}
