/*
 * Gives a view a rounded-rectangle outline covering its whole size, with a radius in pixels.
 * Content is clipped only when the view has clipToOutline enabled.
 */
package tech.telbebex.livechat.app.widget

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class RoundedOutlineProvider(private val radius: Int) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, radius.toFloat())
    }
}
