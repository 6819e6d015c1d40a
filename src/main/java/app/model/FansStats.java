/*
 * Immutable snapshot of a fan count, a point total and a nullable title, all fixed by the
 * constructor and exposed through getters with no setters.
 */
package app.model;

import org.jetbrains.annotations.Nullable;

public final class FansStats {

    private final int fansNum;
    private final int points;
    @Nullable
    private final String title;

    public FansStats(int fansNum, int points, @Nullable String title) {
        this.fansNum = fansNum;
        this.points = points;
        this.title = title;
    }

    public final int getFansNum() {
        return this.fansNum;
    }

    public final int getPoints() {
        return this.points;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

}
