/*
 * Mutable holder of a nullable Integer focus status and an int points value that reads 0 until
 * set.
 */
package cn.org.dalrifen.solterex.ugc.mine;

import androidx.annotation.Keep;

import org.jetbrains.annotations.Nullable;

@Keep
public final
class FocusBean {
    /**
     * Boxed here, unlike the int focusStatus in the other beans, so null means no status was
     * given.
     */
    @Nullable
    private Integer focusStatus;
    private int points;

    @Nullable
    public final Integer getFocusStatus() {
        return this.focusStatus;
    }

    public final int getPoints() {
        return this.points;
    }

    public final void setFocusStatus(@Nullable Integer focusStatus) {
        this.focusStatus = focusStatus;
    }

    public final void setPoints(int points) {
        this.points = points;
    }
}
