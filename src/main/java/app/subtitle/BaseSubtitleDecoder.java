package app.subtitle;

import androidx.media3.common.util.Util;

import androidx.annotation.Nullable;
import androidx.media3.extractor.text.SubtitleDecoderException;

import com.google.common.base.Preconditions;

import androidx.media3.extractor.text.Subtitle;
import androidx.media3.extractor.text.SubtitleDecoder;

import java.util.ArrayDeque;

/**
 * Keeps fixed pools of input and output buffers. Input is queued in compareTo order and decoded by
 * dequeueOutputBuffer only once its timeUs is no later than positionUs.
 */
public abstract class BaseSubtitleDecoder implements SubtitleDecoder {
    public static final int INPUT_BUFFER_POOL_SIZE = 10;
    public static final int OUTPUT_BUFFER_POOL_SIZE = 2;
    public final ArrayDeque<SubtitleInputBuffer> availableInputBuffers = new ArrayDeque<>();
    public final ArrayDeque<androidx.media3.extractor.text.SubtitleOutputBuffer> availableOutputBuffers;
    public final ArrayDeque<SubtitleInputBuffer> queuedInputBuffers;
    @Nullable
    public SubtitleInputBuffer pendingInputBuffer;
    public long queuedInputCount;
    public long positionUs;
    public long startTimeUs;

    /**
     * Buffers with isEndOfStream() true sort after all others. The rest order by timeUs, then by
     * sequenceNumber, so two buffers with equal timeUs keep their queuing order.
     */
    public static final class SubtitleInputBuffer extends androidx.media3.extractor.text.SubtitleInputBuffer implements Comparable<SubtitleInputBuffer> {
        public long sequenceNumber;

        public SubtitleInputBuffer() {
        }

        public static long setSequenceNumber(SubtitleInputBuffer buffer, long sequenceNumber) {
            buffer.sequenceNumber = sequenceNumber;
            return sequenceNumber;
        }

        @Override
        public int compareTo(SubtitleInputBuffer that) {
            if (isEndOfStream() != that.isEndOfStream()) {
                return isEndOfStream() ? 1 : -1;
            } else {
                long delta = timeUs - that.timeUs;
                if (delta == 0L) {
                    delta = sequenceNumber - that.sequenceNumber;
                    if (delta == 0L) {
                        return 0;
                    }
                }
                return delta > 0L ? 1 : -1;
            }
        }
    }

    public static final class SubtitleOutputBuffer extends androidx.media3.extractor.text.SubtitleOutputBuffer {
        public androidx.media3.decoder.DecoderOutputBuffer.Owner<SubtitleOutputBuffer> releaser;

        public SubtitleOutputBuffer(androidx.media3.decoder.DecoderOutputBuffer.Owner<SubtitleOutputBuffer> releaser) {
            this.releaser = releaser;
        }

        /**
         * Hands this buffer back through releaser, which the constructor sets to
         * releaseOutputBuffer, so the buffer returns to availableOutputBuffers.
         */
        @Override
        public final void release() {
            releaser.releaseOutputBuffer(this);
        }
    }

    /**
     * Every buffer is created here, 10 input and 2 output, matching the pool constants. Nothing
     * else allocates them, so at most 2 outputs can be out at once.
     */
    public BaseSubtitleDecoder() {
        for (int i = 0; i < INPUT_BUFFER_POOL_SIZE; i++) {
            availableInputBuffers.add(new SubtitleInputBuffer());
        }

        availableOutputBuffers = new ArrayDeque<>();
        for (int i = 0; i < OUTPUT_BUFFER_POOL_SIZE; i++) {
            availableOutputBuffers.add(new SubtitleOutputBuffer(this::releaseOutputBuffer));
        }
        queuedInputBuffers = new ArrayDeque<>();
        // This is Long.MIN_VALUE + 1. While startTimeUs holds it, queueInputBuffer() discards no buffer for being
        // early.
        startTimeUs = -9223372036854775807L;
    }

    @Override
    public void setPositionUs(long positionUs) {
        this.positionUs = positionUs;
    }

    @Override
    public final void setOutputStartTimeUs(long startTimeUs) {
        this.startTimeUs = startTimeUs;
    }

    /**
     * Returns every queued buffer and the pending one to the pool and restarts sequence numbers at
     * 0. startTimeUs is left as it is.
     */
    @Override
    public void flush() {
        queuedInputCount = 0L;
        positionUs = 0L;
        while (!queuedInputBuffers.isEmpty()) {
            releaseInputBuffer(Util.castNonNull(queuedInputBuffers.poll()));
        }

        if (pendingInputBuffer != null) {
            releaseInputBuffer(pendingInputBuffer);
            pendingInputBuffer = null;
        }
    }

    @Override
    public abstract String getName();

    /**
     * Only one input buffer may be out at a time; the previous one must go through queueInputBuffer() first.
     * Returns null while no pooled buffer is free.
     */
    @Override
    @Nullable
    public androidx.media3.extractor.text.SubtitleInputBuffer dequeueInputBuffer() throws SubtitleDecoderException {
        Preconditions.checkState(pendingInputBuffer == null);
        if (availableInputBuffers.isEmpty()) {
            return null;
        }
        pendingInputBuffer = availableInputBuffers.pollFirst();
        return pendingInputBuffer;
    }

    public abstract Subtitle createSubtitle();

    public abstract void decode(androidx.media3.extractor.text.SubtitleInputBuffer inputBuffer);

    public abstract boolean isNewSubtitleAvailable();

    @Override
    @Nullable
    public androidx.media3.extractor.text.SubtitleOutputBuffer dequeueOutputBuffer() throws SubtitleDecoderException {
        // With no free output buffer nothing is drained, so queued input waits until the caller
        // releases one.
        if (availableOutputBuffers.isEmpty()) {
            return null;
        } else {
            // Only the head is tested; the queue is kept in compareTo order, so the head is the earliest.
            while (!queuedInputBuffers.isEmpty() && Util.castNonNull(queuedInputBuffers.peek()).timeUs <= positionUs) {
                SubtitleInputBuffer inputBuffer = Util.castNonNull(queuedInputBuffers.poll());
                if (inputBuffer.isEndOfStream()) {
                    androidx.media3.extractor.text.SubtitleOutputBuffer outputBuffer = Util.castNonNull(availableOutputBuffers.pollFirst());
                    outputBuffer.addFlag(4);
                    releaseInputBuffer(inputBuffer);
                    return outputBuffer;
                }

                decode(inputBuffer);
                if (isNewSubtitleAvailable()) {
                    Subtitle subtitle = createSubtitle();
                    androidx.media3.extractor.text.SubtitleOutputBuffer outputBuffer = Util.castNonNull(availableOutputBuffers.pollFirst());
                    outputBuffer.setContent(inputBuffer.timeUs, subtitle, Long.MAX_VALUE);
                    releaseInputBuffer(inputBuffer);
                    return outputBuffer;
                }

                // Input that yields no new subtitle is recycled, and the loop goes on to the next
                // due buffer.
                releaseInputBuffer(inputBuffer);
            }

            return null;
        }
    }

    @Nullable
    public final androidx.media3.extractor.text.SubtitleOutputBuffer getAvailableOutputBuffer() {
        return availableOutputBuffers.pollFirst();
    }

    public final long getPositionUs() {
        return positionUs;
    }

    @Override
    public void queueInputBuffer(androidx.media3.extractor.text.SubtitleInputBuffer inputBuffer) throws SubtitleDecoderException {
        // Only the buffer last returned by dequeueInputBuffer() may be queued.
        Preconditions.checkArgument(inputBuffer == pendingInputBuffer);
        SubtitleInputBuffer subtitleInputBuffer = (SubtitleInputBuffer) inputBuffer;
        // Discards buffers whose timeUs is before startTimeUs. Nothing is discarded if
        // isEndOfStream() is true, timeUs is Long.MIN_VALUE or startTimeUs is still unset. A discarded buffer goes straight back
        // to the pool without a sequence number.
        if (!subtitleInputBuffer.isEndOfStream() && subtitleInputBuffer.timeUs != Long.MIN_VALUE && startTimeUs != -9223372036854775807L && subtitleInputBuffer.timeUs < startTimeUs) {
            releaseInputBuffer(subtitleInputBuffer);
        } else {
            // The count grows by one per queued buffer and is reset only by flush, so ties on timeUs
            // resolve by arrival.
            SubtitleInputBuffer.setSequenceNumber(subtitleInputBuffer, queuedInputCount++);
            ArrayDeque<SubtitleInputBuffer> later = new ArrayDeque<>();
            while (!queuedInputBuffers.isEmpty() && Util.castNonNull(queuedInputBuffers.peekLast()).compareTo(subtitleInputBuffer) > 0) {
                later.addFirst(Util.castNonNull(queuedInputBuffers.pollLast()));
            }
            queuedInputBuffers.add(subtitleInputBuffer);
            queuedInputBuffers.addAll(later);
        }

        pendingInputBuffer = null;
    }

    public final void releaseInputBuffer(SubtitleInputBuffer inputBuffer) {
        inputBuffer.clear();
        availableInputBuffers.add(inputBuffer);
    }

    public void releaseOutputBuffer(androidx.media3.extractor.text.SubtitleOutputBuffer outputBuffer) {
        outputBuffer.clear();
        availableOutputBuffers.add(outputBuffer);
    }

    @Override
    public void release() {
    }
}
