/*
 * Immutable pair of a subject id and a points value, with value equality over both fields and a
 * combined hash using 31 as the multiplier. The copy helpers build new instances.
 */
package app.network.body;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RewardYimiBody {


    private final long subjectId;
    private final int points;

    public final long component1() {
        return this.subjectId;
    }

    /**
     * component1 and component2 follow constructor order, with subjectId first.
     */
    public final int component2() {
        return this.points;
    }

    public final long getSubjectId() {
        return this.subjectId;
    }

    public final int getPoints() {
        return this.points;
    }

    @NotNull
    public final RewardYimiBody copy(long subjectId, int points) {
        return new RewardYimiBody(subjectId, points);
    }

    /**
     * Bit 1 of mask keeps body's subjectId and bit 2 keeps its points. Example: mask 2 on a body
     * holding 50 points, with a passed subjectId of 6, gives subjectId 6 and points 50.
     */
    public static RewardYimiBody copy$default(RewardYimiBody body, long subjectId, int points, int mask, Object marker) {
        if ((mask & 1) != 0) {
            subjectId = body.subjectId;
        }

        if ((mask & 2) != 0) {
            points = body.points;
        }

        return body.copy(subjectId, points);
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RewardYimiBody)) {
            return false;
        }
        RewardYimiBody rewardYimiBody = (RewardYimiBody) o;
        if (this.subjectId != rewardYimiBody.subjectId) {
            return false;
        }
        return this.points == rewardYimiBody.points;
    }

    @Override
    public int hashCode() {

        // Example: subjectId 2 and points 10 give 2, then 2 * 31 + 10 = 72. The multiplication can
        // overflow and wrap without raising an error.
        int result;

        result = Long.hashCode(this.subjectId);
        result = result * 31 + Integer.hashCode(this.points);
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        return "RewardYimiBody(subjectId=" + this.subjectId + ", points=" + this.points + ")";
    }

    public RewardYimiBody(long subjectId, int points) {
        this.subjectId = subjectId;
        this.points = points;
    }
}
