/*
 * Pairs each PCM sample width with its AudioFormat encoding constant, so a frame's byte size and
 * its encoding always travel together.
 */
package com.czt.mp3recorder

import android.media.AudioFormat

/**
 * PCM sample formats the recorder can read from AudioRecord: bytes per (mono) frame and the
 * matching AudioFormat encoding.
 */
enum class PCMFormat(val bytesPerFrame: Int, val audioFormat: Int) {
    PCM_8BIT(1, AudioFormat.ENCODING_PCM_8BIT),
    PCM_16BIT(2, AudioFormat.ENCODING_PCM_16BIT)
}
