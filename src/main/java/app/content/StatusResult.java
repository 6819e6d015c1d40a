/*
 * Immutable value pairing an int status with a long message id, with value-based equality,
 * hashing, string form and copy helpers. Two instances are equal exactly when both fields match.
 */
package app.content;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StatusResult {
    private final int status;
    private final long msgId;

    public StatusResult(int status, long msgId) {
        this.status = status;
        this.msgId = msgId;
    }

    /**
     * Fills in defaulted copy arguments: bit 1 of mask keeps this object's status and bit 2 keeps
     * its msgId. For example, mask 2 with status 5 yields StatusResult(5, original msgId). The
     * marker argument is ignored.
     */
    public static StatusResult copy$default(StatusResult statusResult, int status, long msgId, int mask, Object marker) {
        if ((mask & 1) != 0) {
            status = statusResult.status;
        }
        if ((mask & 2) != 0) {
            msgId = statusResult.msgId;
        }
        return statusResult.copy(status, msgId);
    }

    public final int getStatus() {
        return status;
    }

    public final long getMsgId() {
        return msgId;
    }

    @NotNull
    public final StatusResult copy(int status, long msgId) {
        return new StatusResult(status, msgId);
    }

    /**
     * Returns the same field as getMsgId; getStatusCode likewise mirrors getStatus.
     */
    public final long getMessageId() {
        return msgId;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StatusResult)) {
            return false;
        }
        StatusResult statusResult = (StatusResult) obj;
        if (status != statusResult.status) {
            return false;
        }
        return msgId == statusResult.msgId;
    }

    public final int getStatusCode() {
        return status;
    }

    @Override
    public int hashCode() {
        // Combines both fields, so equal instances, which match on status and msgId, always hash
        // alike.
        return (Integer.hashCode(status) * 31) + Long.hashCode(msgId);
    }

    @Override
    @NotNull
    public String toString() {
        return "StatusResult(status=" + status + ", msgId=" + msgId + ')';
    }
}
