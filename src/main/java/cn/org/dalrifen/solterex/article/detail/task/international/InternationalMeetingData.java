/*
 * Immutable task status made of a duration, an integer state code and an optional router URL.
 * isComplete and isIgnore turn the state code into booleans by matching 1 and 2; any other code
 * makes both false.
 */
package cn.org.dalrifen.solterex.article.detail.task.international;

import androidx.annotation.Keep;

import org.jetbrains.annotations.Nullable;

@Keep
public final class InternationalMeetingData {


    private final long duration;
    private final int taskState;
    @Nullable
    private final String routerUrl;

    public InternationalMeetingData(long duration, int taskState, @Nullable String routerUrl) {
        this.duration = duration;
        this.taskState = taskState;
        this.routerUrl = routerUrl;
    }

    public final long getDuration() {
        return duration;
    }

    @Nullable
    public final String getRouterUrl() {
        return this.routerUrl;
    }

    public final int getTaskState() {
        return taskState;
    }

    /**
     * Example: taskState 1 gives true here and false from isIgnore; taskState 0 gives false from
     * both.
     */
    public final boolean isComplete() {
        return taskState == 1;
    }

    public final boolean isIgnore() {
        return taskState == 2;
    }
}
