/*
 * SVGA image view that starts SvgaManager's common refresh animation when attached to a window and
 * stops it on detach, so playback follows window attachment.
 */
package cn.org.dalrifen.solterex.svga.view

import android.content.Context
import android.util.AttributeSet

import com.opensource.svgaplayer.SVGAImageView

import svga.SvgaManager

class CommonLayoutSvgaView : SVGAImageView {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        SvgaManager.playCommonRefresh(this)
    }

    override fun onDetachedFromWindow() {
        SvgaManager.stopAnimation(this)
        super.onDetachedFromWindow()
    }
}
