/*
 * Stand-in for SVGAPlayer (com.opensource.svgaplayer), which no registry serves. The parser reads
 * the file (asset or URL) but does not decode the SVGA format: the entity holds the raw bytes, and
 * SVGAImageView draws a plain placeholder while it "plays" (one loop per second, callbacks as the
 * player gives them).
 */
package com.opensource.svgaplayer;

public interface SVGACallback {
    void onPause();

    void onFinished();

    void onRepeat();

    void onStep(int frame, double percentage);
}
