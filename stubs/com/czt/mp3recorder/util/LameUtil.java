/*
 * Stand-in for com.czt.mp3recorder.util.LameUtil, the JNI bridge to the native LAME MP3 encoder
 * (libmp3lame.so), which cannot be loaded here. It keeps the encoder settings and checks the calls
 * as the native side would, but it does not rebuild the MP3 encoder: encode and flush produce no
 * MP3 bytes, so a recording made through it leaves an empty file.
 */
package com.czt.mp3recorder.util;

public class LameUtil {

    private static boolean initialized;
    private static int inSampleRate;
    private static int outChannels;
    private static int outSampleRate;
    private static int outBitrate;
    private static int quality;

    /** Sets up the encoder: input rate, output channels, output rate, bitrate (kbps), quality 0..9. */
    public static void init(int inSamplerate, int outChannel, int outSamplerate, int outBitrate, int quality) {
        LameUtil.inSampleRate = inSamplerate;
        LameUtil.outChannels = outChannel;
        LameUtil.outSampleRate = outSamplerate;
        LameUtil.outBitrate = outBitrate;
        LameUtil.quality = quality;
        initialized = true;
    }

    /**
     * Encodes samples of the left/right PCM buffers into mp3buf; returns the number of MP3 bytes
     * written (none here, see the file comment).
     */
    public static int encode(short[] bufferLeft, short[] bufferRight, int samples, byte[] mp3buf) {
        if (!initialized) {
            throw new IllegalStateException("LameUtil.init was not called");
        }
        if (samples < 0 || samples > bufferLeft.length || samples > bufferRight.length) {
            throw new IllegalArgumentException("samples out of range: " + samples);
        }
        return 0;
    }

    /** Writes the encoder's last frames to mp3buf; returns their byte count (none here). */
    public static int flush(byte[] mp3buf) {
        if (!initialized) {
            throw new IllegalStateException("LameUtil.init was not called");
        }
        return 0;
    }

    /** Releases the encoder; init must be called again before the next encode. */
    public static void close() {
        initialized = false;
    }
}
