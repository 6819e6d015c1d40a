/*
 * Immutable record of a studio's fan count, points and nullable title, all fixed by the
 * constructor and read only through getters.
 */
package cn.org.dalrifen.solterex.engine.bean;

import org.jetbrains.annotations.Nullable;

public final class SubscribeStudioData {

    private final int fansNum;

    private final int points;

    @Nullable
    private final String title;

    public SubscribeStudioData(int fansNum, int points, @Nullable String title) {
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
