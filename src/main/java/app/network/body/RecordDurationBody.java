/*
 * Immutable triple of classify id, type id and video type, with value equality across all three
 * fields and a combined hash using 31 as the multiplier. The component methods return the fields
 * in constructor order, so positional use gives classifyId, typeId, then videoType.
 */
package app.network.body;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RecordDurationBody {


    private final long classifyId;
    private final long typeId;
    private final int videoType;

    public final long component1() {
        return this.classifyId;
    }

    public final long component2() {
        return this.typeId;
    }

    public final int component3() {
        return this.videoType;
    }

    public final long getClassifyId() {
        return this.classifyId;
    }

    public final long getTypeId() {
        return this.typeId;
    }

    public final int getVideoType() {
        return this.videoType;
    }

    @NotNull
    public final RecordDurationBody copy(long classifyId, long typeId, int videoType) {
        return new RecordDurationBody(classifyId, typeId, videoType);
    }

    /**
     * Mask bits 1, 2 and 4 keep body's classifyId, typeId and videoType respectively, and any
     * clear bit uses the passed value. Example: mask 5 on a body holding (1, 2, 3) with passed
     * values (7, 8, 9) gives (1, 8, 3).
     */
    public static RecordDurationBody copy$default(RecordDurationBody body, long classifyId, long typeId, int videoType, int mask, Object marker) {
        if ((mask & 1) != 0) {
            classifyId = body.classifyId;
        }

        if ((mask & 2) != 0) {
            typeId = body.typeId;
        }

        if ((mask & 4) != 0) {
            videoType = body.videoType;
        }

        return body.copy(classifyId, typeId, videoType);
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RecordDurationBody)) {
            return false;
        }
        RecordDurationBody recordDurationBody = (RecordDurationBody) o;
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (this.classifyId != recordDurationBody.classifyId) {
            return false;
        }
        if (this.typeId != recordDurationBody.typeId) {
            return false;
        }
        return this.videoType == recordDurationBody.videoType;
    }

    @Override
    public int hashCode() {

        // Example: fields (1, 2, 3) give 1, then 1 * 31 + 2 = 33, then 33 * 31 + 3 = 1026.
        int result;

        result = Long.hashCode(this.classifyId);
        result = result * 31 + Long.hashCode(this.typeId);
        result = result * 31 + Integer.hashCode(this.videoType);
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        return "RecordDurationBody(classifyId=" + this.classifyId + ", typeId=" + this.typeId + ", videoType=" + this.videoType + ")";
    }

    public RecordDurationBody(long classifyId, long typeId, int videoType) {
        this.classifyId = classifyId;
        this.typeId = typeId;
        this.videoType = videoType;
    }
}
