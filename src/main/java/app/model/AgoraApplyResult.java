/*
 * Immutable pair of a receiver uid and an apply status, both ints fixed by the constructor.
 * Equality and hashing use both fields. The copy helpers build a new instance and never change an
 * existing one.
 */
package app.model;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AgoraApplyResult {

    private final int receiveUid;

    private final int applyStatus;

    public AgoraApplyResult(int receiveUid, int applyStatus) {
        this.receiveUid = receiveUid;
        this.applyStatus = applyStatus;
    }

    // Bits set in mask select this instance's value instead of the given one
    public static AgoraApplyResult copyWithDefaults(AgoraApplyResult agoraApplyResult, int receiveUid, int applyStatus, int mask, Object marker) {
        // Worked example: on an instance holding (3, 9), calling with receiveUid 5, applyStatus 7
        // and mask 1 takes 3 from the instance and keeps 7, giving (3, 7); mask 3 gives (3, 9) and
        // mask 0 gives (5, 7).
        if ((mask & 1) != 0) {
            receiveUid = agoraApplyResult.receiveUid;
        }
        if ((mask & 2) != 0) {
            applyStatus = agoraApplyResult.applyStatus;
        }
        // copy uses only its two arguments, so the final values come entirely from the mask step
        // above.
        return agoraApplyResult.copy(receiveUid, applyStatus);
    }

    /**
     * component1 and component2 return the fields in constructor order, the same values as
     * getReceiverUid and getStatus.
     */
    public final int component1() {
        return this.receiveUid;
    }

    public final int component2() {
        return this.applyStatus;
    }

    @NotNull
    public final AgoraApplyResult copy(int receiverUid, int status) {
        return new AgoraApplyResult(receiverUid, status);
    }

    public final int getReceiverUid() {
        return this.receiveUid;
    }

    public final int getStatus() {
        return this.applyStatus;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the int itself, so (2, 3) hashes to 2 * 31 + 3 = 65.
        return (Integer.hashCode(this.receiveUid) * 31) + Integer.hashCode(this.applyStatus);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AgoraApplyResult)) {
            return false;
        }
        AgoraApplyResult agoraApplyResult = (AgoraApplyResult) other;
        return this.receiveUid == agoraApplyResult.receiveUid && this.applyStatus == agoraApplyResult.applyStatus;
    }

    @Override
    @NotNull
    public String toString() {
        // The label printed is AgoraLiveApplyResultData, not the class name, so log searches must
        // use that text.
        return "AgoraLiveApplyResultData(receiveUid=" + this.receiveUid + ", applyStatus=" + this.applyStatus + ')';
    }
}
