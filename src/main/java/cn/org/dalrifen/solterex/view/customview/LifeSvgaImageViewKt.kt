/*
 * Shows the placeholder drawable, or clears the image when id is null, then stores the SVGA path
 * and plays it.
 */
package cn.org.dalrifen.solterex.view.customview

import androidx.annotation.DrawableRes
import svga.playSvga

/**
 * SVGA 动画播放
 * @param id 默认的占位图
 */
fun LifeSvgaImageView.setSvgaImage(@DrawableRes id: Int?, path: String?) {
    if (id != null) {
        setImageResource(id)
    } else {
        setImageDrawable(null)
    }
    svgaPath = path
    playSvga(path)
}
