/*
 * Single-view shortcuts to SvgaManager's path playback and stop.
 */
package svga

import com.opensource.svgaplayer.SVGAImageView

fun SVGAImageView.playSvga(path: String?) {
    SvgaManager.playPath(path, this)
}

fun SVGAImageView.stopSvga() {
    SvgaManager.stopAnimation(this)
}
