package cn.org.dalrifen.solterex.course.suspend

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import ext.dpToPxInt

/**
 * Clips a view (the small play window) to its bounds with rounded corners of 8 dp.
 */
class RoundOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, dpToPxInt(8).toFloat())
    }
}
