package cn.org.dalrifen.solterex.view.customview

import androidx.annotation.DrawableRes

import cn.org.dalrifen.solterex.svga.startSvga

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
