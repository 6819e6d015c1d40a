/*
 * Stand-in for SVGAPlayer (com.opensource.svgaplayer), which no registry serves. The parser reads
 * the file (asset or URL) but does not decode the SVGA format: the entity holds the raw bytes, and
 * SVGAImageView draws a plain placeholder while it "plays" (one loop per second, callbacks as the
 * player gives them).
 */
package com.opensource.svgaplayer;

/**
 * It holds only the raw bytes, while SVGAPlayer's entity holds the decoded frames, size and frame
 * rate.
 */
public class SVGAVideoEntity {
    private final String source;
    private final byte[] data;

    SVGAVideoEntity(String source, byte[] data) {
        this.source = source;
        this.data = data;
    }

    @Override
    public String toString() {
        return "SVGAVideoEntity(" + source + ", " + data.length + " bytes)";
    }
}
