/*
 * Stand-in for the Agora RTC SDK (io.agora.rtc), whose native engine cannot run here and which no
 * registry serves. The engine keeps its settings and answers its handler as the service does when a
 * channel is joined with an app id and a token (connecting, connected, join success), on the main
 * thread, without reaching a network; nobody else is in the channel. Renderer views draw a plain
 * placeholder naming whose video they would show.
 */
package io.agora.rtc.video;

/** How the local video is encoded: size, frame rate, bitrate (-1: the engine's choice), orientation. */
public class VideoEncoderConfiguration {
    /** A width and a height in pixels. */
    public static class VideoDimensions {
        public final int width;
        public final int height;

        public VideoDimensions(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    /**
     * Only one size, one frame rate and one orientation mode are defined here; Agora's class has
     * many more of each.
     */
    public static final VideoDimensions VD_1280x720 = new VideoDimensions(1280, 720);

    public enum FRAME_RATE {
        FRAME_RATE_FPS_15(15);

        private final int value;

        FRAME_RATE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum ORIENTATION_MODE {
        ORIENTATION_MODE_ADAPTIVE
    }

    public VideoDimensions dimensions;
    public int frameRate;
    public int bitrate;
    public ORIENTATION_MODE orientationMode;

    public VideoEncoderConfiguration(VideoDimensions dimensions, FRAME_RATE frameRate, int bitrate,
            ORIENTATION_MODE orientationMode) {
        this.dimensions = dimensions;
        this.frameRate = frameRate.getValue();
        this.bitrate = bitrate;
        this.orientationMode = orientationMode;
    }
}
