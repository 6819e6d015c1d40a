package app.subtitle;

import Z1.j0_2;

import androidx.annotation.Nullable;
import androidx.media3.extractor.text.SubtitleDecoderException;

import com.google.common.base.z_2;

import d3.j_2;
import d3.k_2;
import d3.n_2;
import d3.o_2;

import java.util.ArrayDeque;

/**
 * Keeps fixed pools of input and output buffers. Input is queued in arrival order and decoded by
 * dequeueOutputBuffer only once its f value is no later than positionUs.
 */
public abstract class BaseSubtitleDecoder implements k_2 {
    public static final int INPUT_BUFFER_POOL_SIZE = 10;
    public static final int OUTPUT_BUFFER_POOL_SIZE = 2;
    public final ArrayDeque<SubtitleInputBuffer> availableInputBuffers = new ArrayDeque<>();
    public final ArrayDeque<o_2> availableOutputBuffers;
    public final ArrayDeque<SubtitleInputBuffer> queuedInputBuffers;
    @Nullable
    public SubtitleInputBuffer pendingInputBuffer;
    public long queuedInputCount;
    public long positionUs;
    public long startTimeUs;

    /**
     * Buffers with j() true sort after all others. The rest order by f, then by sequenceNumber, so
     * two buffers with equal f keep their queuing order.
     */
    public static final class SubtitleInputBuffer extends n_2 implements Comparable<SubtitleInputBuffer> {
        public long sequenceNumber;

        public SubtitleInputBuffer() {
        }

        public static long setSequenceNumber(SubtitleInputBuffer buffer, long sequenceNumber) {
            buffer.sequenceNumber = sequenceNumber;
            return sequenceNumber;
        }

        @Override
        public int compareTo(SubtitleInputBuffer that) {
            if (j() != that.j()) {
                return j() ? 1 : -1;
            } else {
                long delta = f - that.f;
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

    public static final class SubtitleOutputBuffer extends o_2 {
        public d2.e_2.a_2<SubtitleOutputBuffer> releaser;

        public SubtitleOutputBuffer(d2.e_2.a_2<SubtitleOutputBuffer> releaser) {
            this.releaser = releaser;
        }

        /**
         * Hands this buffer back through releaser, which the constructor sets to
         * releaseOutputBuffer, so the buffer returns to availableOutputBuffers.
         */
        @Override
        public final void p() {
            releaser.a(this);
        }
    }

    /**
     * Every buffer is created here, 10 input and 2 output, matching the pool constants. Nothing
     * else allocates them, so at most 2 outputs can be out at once.
     */
    public BaseSubtitleDecoder() {
        for (int i = 0; i < 10; i++) {
            availableInputBuffers.add(new SubtitleInputBuffer());
        }

        availableOutputBuffers = new ArrayDeque<>();
        for (int i = 0; i < 2; i++) {
            availableOutputBuffers.add(new SubtitleOutputBuffer(this::releaseOutputBuffer));
        }
        queuedInputBuffers = new ArrayDeque<>();
        // This is Long.MIN_VALUE + 1. While startTimeUs holds it, a() discards no buffer for being
        // early.
        startTimeUs = -9223372036854775807L;
    }

    @Override
    public void b(long positionUs) {
        this.positionUs = positionUs;
    }

    @Override
    public final void c(long startTimeUs) {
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
            releaseInputBuffer(j0_2.o(queuedInputBuffers.poll()));
        }

        if (pendingInputBuffer != null) {
            releaseInputBuffer(pendingInputBuffer);
            pendingInputBuffer = null;
        }
    }

    @Override
    public abstract String getName();

    /**
     * Only one input buffer may be out at a time; the previous one must go through a() first.
     * Returns null while no pooled buffer is free.
     */
    @Override
    @Nullable
    public n_2 d() throws SubtitleDecoderException {
        z_2.g0(pendingInputBuffer == null);
        if (availableInputBuffers.isEmpty()) {
            return null;
        }
        pendingInputBuffer = availableInputBuffers.pollFirst();
        return pendingInputBuffer;
    }

    public abstract j_2 createSubtitle();

    public abstract void decode(n_2 inputBuffer);

    public abstract boolean isNewSubtitleAvailable();

    @Override
    @Nullable
    public o_2 dequeueOutputBuffer() throws SubtitleDecoderException {
        // With no free output buffer nothing is drained, so queued input waits until the caller
        // releases one.
        if (availableOutputBuffers.isEmpty()) {
            return null;
        } else {
            // Only the head is tested, so a later buffer with a smaller f still waits behind it.
            while (!queuedInputBuffers.isEmpty() && j0_2.o(queuedInputBuffers.peek()).f <= positionUs) {
                SubtitleInputBuffer inputBuffer = j0_2.o(queuedInputBuffers.poll());
                if (inputBuffer.j()) {
                    o_2 outputBuffer = j0_2.o(availableOutputBuffers.pollFirst());
                    outputBuffer.e(4);
                    releaseInputBuffer(inputBuffer);
                    return outputBuffer;
                }

                decode(inputBuffer);
                if (isNewSubtitleAvailable()) {
                    j_2 subtitle = createSubtitle();
                    o_2 outputBuffer = j0_2.o(availableOutputBuffers.pollFirst());
                    outputBuffer.q(inputBuffer.f, subtitle, Long.MAX_VALUE);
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
    public final o_2 getAvailableOutputBuffer() {
        return availableOutputBuffers.pollFirst();
    }

    public final long getPositionUs() {
        return positionUs;
    }

    @Override
    public void a(n_2 inputBuffer) throws SubtitleDecoderException {
        // Only the buffer last returned by d() may be queued.
        z_2.d(inputBuffer == pendingInputBuffer);
        SubtitleInputBuffer subtitleInputBuffer = (SubtitleInputBuffer) inputBuffer;
        // Discards buffers whose f is before startTimeUs. Nothing is discarded if j() is true, f
        // is Long.MIN_VALUE or startTimeUs is still unset. A discarded buffer goes straight back
        // to the pool without a sequence number.
        if (!subtitleInputBuffer.j() && subtitleInputBuffer.f != Long.MIN_VALUE && startTimeUs != -9223372036854775807L && subtitleInputBuffer.f < startTimeUs) {
            releaseInputBuffer(subtitleInputBuffer);
        } else {
            // The count grows by one per queued buffer and is reset only by flush, so ties on f
            // resolve by arrival.
            SubtitleInputBuffer.setSequenceNumber(subtitleInputBuffer, queuedInputCount++);
            queuedInputBuffers.add(subtitleInputBuffer);
        }

        pendingInputBuffer = null;
    }

    public final void releaseInputBuffer(SubtitleInputBuffer inputBuffer) {
        inputBuffer.f();
        availableInputBuffers.add(inputBuffer);
    }

    public void releaseOutputBuffer(o_2 outputBuffer) {
        outputBuffer.f();
        availableOutputBuffers.add(outputBuffer);
    }

    @Override
    public void release() {
    }
}
