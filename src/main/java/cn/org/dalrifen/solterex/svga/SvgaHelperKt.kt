/*
 * Extension shortcuts so a single SVGAImageView starts or stops itself through SvgaHelper.
 */
@file:JvmName("SvgaHelperKt")

package cn.org.dalrifen.solterex.svga

import com.opensource.svgaplayer.SVGAImageView

fun SVGAImageView.startSvga(svgaPath: String?) {
    SvgaHelper.startSvga(svgaPath, this)
}

fun SVGAImageView.stopSvga() {
    SvgaHelper.stop(this)
}
