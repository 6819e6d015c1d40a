/*
 * Feeds the samples of a SubtitleChunk to a player one at a time, encoding each with
 * MessageEncoder. nextSampleIndex is the read cursor into sampleTimesUs. readData sends the format
 * once and then the samples in order; seekToUs and skipData move the cursor, and setChunk swaps in
 * a newer chunk while keeping the position.
 */
package stream;

import metadata.MessageEncoder;

import util.MediaUtil;

import androidx.media3.common.Format;
import androidx.media3.decoder.DecoderInputBuffer;
import androidx.media3.exoplayer.FormatHolder;
import androidx.media3.exoplayer.source.SampleStream;

import chunk.SubtitleChunk;

import java.io.IOException;

public final class SubtitleSampleStream implements SampleStream {

    public final Format format;
    public final MessageEncoder encoder;
    public long[] sampleTimesUs;
    public boolean appendable;
    public SubtitleChunk chunk;
    public boolean formatSent;
    public int nextSampleIndex;
    public long pendingSeekPositionUs;

    public SubtitleSampleStream(SubtitleChunk subtitleChunk, Format format, boolean appendable) {
        this.format = format;
        this.chunk = subtitleChunk;
        this.encoder = new MessageEncoder();
        // The large negative value is the no-position sentinel. Setting it before setChunk runs,
        // while nextSampleIndex is still 0, makes the first setChunk neither seek nor move the
        // cursor.
        this.pendingSeekPositionUs = -9223372036854775807L;
        this.sampleTimesUs = subtitleChunk.timesUs;
        setChunk(subtitleChunk, appendable);
    }

    @Override
    public void a() throws IOException {
    }

    public String getChunkId() {
        return this.chunk.id();
    }

    public void seekToUs(long positionUs) {
        int index = MediaUtil.binarySearchCeil(this.sampleTimesUs, positionUs, true, false);
        this.nextSampleIndex = index;
        // A seek past the last sample of an appendable chunk is remembered, so the next setChunk
        // repeats it against the new sample times.
        this.pendingSeekPositionUs = (this.appendable && index == this.sampleTimesUs.length) ? positionUs : -9223372036854775807L;
    }

    public void setChunk(SubtitleChunk subtitleChunk, boolean appendable) {
        int index = this.nextSampleIndex;
        long previousTimeUs = index == 0 ? -9223372036854775807L : this.sampleTimesUs[index - 1];
        this.appendable = appendable;
        this.chunk = subtitleChunk;
        this.sampleTimesUs = subtitleChunk.timesUs;
        long pendingSeek = this.pendingSeekPositionUs;
        if (pendingSeek != -9223372036854775807L) {
            seekToUs(pendingSeek);
        } else if (previousTimeUs != -9223372036854775807L) {
            // Resume from the first sample at or after the last one already read.
            this.nextSampleIndex = MediaUtil.binarySearchCeil(this.sampleTimesUs, previousTimeUs, false, false);
        }
    }

    @Override
    public int skipData(long positionUs) {
        // The cursor never moves back: at index 3 with the search giving 7, four samples are
        // skipped, and if it gives 1, none are.
        int max = Math.max(this.nextSampleIndex, MediaUtil.binarySearchCeil(this.sampleTimesUs, positionUs, true, false));
        int skipped = max - this.nextSampleIndex;
        this.nextSampleIndex = max;
        return skipped;
    }

    @Override
    public boolean g() {
        return true;
    }

    @Override
    public int readData(FormatHolder formatHolder, DecoderInputBuffer decoderInputBuffer, int readFlags) {
        int index = this.nextSampleIndex;
        boolean atEnd = index == this.sampleTimesUs.length;
        // A finished, non-appendable chunk sets flag 4 on the buffer and returns -4. An appendable
        // one at its end returns -3 instead, once the format has been sent.
        if (atEnd && !this.appendable) {
            decoderInputBuffer.setFlags(4);
            return -4;
        }
        // Bit 2 of readFlags, or a format not yet sent, delivers the format instead of a sample
        // and returns -5.
        if ((readFlags & 2) != 0 || !this.formatSent) {
            formatHolder.format = this.format;
            this.formatSent = true;
            return -5;
        }
        if (atEnd) {
            return -3;
        }
        // With bit 1 set the cursor stays put, so the same sample is read again next time. With
        // bit 4 set no sample bytes are copied; only the time and flag are written.
        if ((readFlags & 1) == 0) {
            this.nextSampleIndex = index + 1;
        }
        if ((readFlags & 4) == 0) {
            byte[] data = this.encoder.encode(this.chunk.samples[index]);
            decoderInputBuffer.ensureSpaceForWrite(data.length);
            decoderInputBuffer.data.put(data);
        }
        decoderInputBuffer.timeUs = this.sampleTimesUs[index];
        decoderInputBuffer.setFlags(1);
        return -4;
    }
}
