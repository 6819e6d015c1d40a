package cn.org.dalrifen.solterex.view.customview

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes

import cn.org.dalrifen.solterex.svga.startSvga
import com.opensource.svgaplayer.SVGAImageView

fun LifeSvgaImageView.setRes(
        @DrawableRes
        id: Int?, path: String?) {
    if (id != null) {
        setImageResource(id)
    } else {
        // A null id clears the image, so a reused view does not keep the previous picture.
        setImageDrawable(null)
    }
    // The path is stored before the animation starts, and may be null.
    svgaPath = path
    startSvga(path)

}

/**
 * An SVGA view that follows its window: the animation of [svgaPath] starts again when the view is
 * attached (e.g. a recycled list row coming back) and stops when it is detached.
 */
class LifeSvgaImageView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : SVGAImageView(context, attrs, defStyleAttr) {

    /** The SVGA file played in this view; null plays nothing. */
    var svgaPath: String? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!svgaPath.isNullOrEmpty() && !isAnimating) {
            startSvga(svgaPath)
        }
    }

    override fun onDetachedFromWindow() {
        stopAnimation()
        super.onDetachedFromWindow()
    }
}
