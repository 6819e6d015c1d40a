/*
 * Immutable set of start, limit, studio id and subject id, with value equality over all four
 * fields and a combined hash using 31 as the multiplier. The component methods return the fields
 * in constructor order: start, limit, studioId, subjectId. Copying never changes this instance.
 */
package app.network.body;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SubjectIdLimitBody {


    private final int start;
    private final int limit;
    private final long studioId;
    private final long subjectId;

    public final int component1() {
        return this.start;
    }

    public final int component2() {
        return this.limit;
    }

    public final long component3() {
        return this.studioId;
    }

    public final long component4() {
        return this.subjectId;
    }

    public final int getStart() {
        return this.start;
    }

    public final int getLimit() {
        return this.limit;
    }

    public final long getStudioId() {
        return this.studioId;
    }

    public final long getSubjectId() {
        return this.subjectId;
    }

    @NotNull
    public final SubjectIdLimitBody copy(int start, int limit, long studioId, long subjectId) {
        return new SubjectIdLimitBody(start, limit, studioId, subjectId);
    }

    /**
     * Mask bits 1, 2, 4 and 8 keep body's start, limit, studioId and subjectId respectively, and
     * any clear bit uses the passed value. Example: mask 3 on a body holding (0, 20, 5, 9) with
     * passed values (40, 10, 6, 7) gives (0, 20, 6, 7).
     */
    public static SubjectIdLimitBody copy$default(SubjectIdLimitBody subjectIdLimitBody, int start, int limit, long studioId, long subjectId, int mask, Object marker) {
        if ((mask & 1) != 0) {
            start = subjectIdLimitBody.start;
        }

        if ((mask & 2) != 0) {
            limit = subjectIdLimitBody.limit;
        }

        if ((mask & 4) != 0) {
            studioId = subjectIdLimitBody.studioId;
        }

        if ((mask & 8) != 0) {
            subjectId = subjectIdLimitBody.subjectId;
        }

        return subjectIdLimitBody.copy(start, limit, studioId, subjectId);
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SubjectIdLimitBody)) {
            return false;
        }
        SubjectIdLimitBody subjectIdLimitBody = (SubjectIdLimitBody) o;
        // The checks run in field order and stop at the first difference.
        if (this.start != subjectIdLimitBody.start) {
            return false;
        }
        if (this.limit != subjectIdLimitBody.limit) {
            return false;
        }
        if (this.studioId != subjectIdLimitBody.studioId) {
            return false;
        }
        return this.subjectId == subjectIdLimitBody.subjectId;
    }

    @Override
    public int hashCode() {

        // Example: (0, 20, 1, 2) gives 0, then 20, then 20 * 31 + 1 = 621, then 621 * 31 + 2 =
        // 19253. Large values overflow and wrap.
        int result;

        result = Integer.hashCode(this.start);
        result = result * 31 + Integer.hashCode(this.limit);
        result = result * 31 + Long.hashCode(this.studioId);
        result = result * 31 + Long.hashCode(this.subjectId);
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        return "SubjectIdLimitBody(start=" + this.start + ", limit=" + this.limit + ", studioId=" + this.studioId + ", subjectId=" + this.subjectId + ")";
    }

    /**
     * No check ties start or limit to any range, so negative values are stored as given.
     */
    public SubjectIdLimitBody(int start, int limit, long studioId, long subjectId) {
        this.start = start;
        this.limit = limit;
        this.studioId = studioId;
        this.subjectId = subjectId;
    }
}
