/*
 * Immutable holder of a nullable description and two nullable Boolean flags, read back through
 * plain getters. Because the flags are boxed, each one can be null as well as true or false.
 */
package cn.org.dalrifen.solterex.article.detail.task.international;

import androidx.annotation.Keep;

import org.jetbrains.annotations.Nullable;

@Keep
public final class CompleteInternationalMeetingData {

    @Nullable
    private final String description;

    @Nullable
    private final Boolean isFinished;

    @Nullable
    private final Boolean isHaveRead;

    /**
     * Argument order differs from field order: the second argument is stored as isHaveRead and the
     * third as isFinished, so swapping them at a call site mixes up the two flags.
     */
    public CompleteInternationalMeetingData(@Nullable String description, @Nullable Boolean isHaveRead, @Nullable Boolean finished) {
        this.description = description;
        this.isHaveRead = isHaveRead;
        this.isFinished = finished;
    }

    @Nullable
    public final String getDescription() {
        return description;
    }

    @Nullable
    public final Boolean isFinished() {
        return this.isFinished;
    }

    @Nullable
    public final Boolean isHaveRead() {
        return isHaveRead;
    }
}
