/*
 * Immutable pair of a nullable text and a nullable list of LiLaQuestion. The list is stored as
 * passed, so answers set on its questions through setSelectedOption show through getQuestions.
 */
package cn.org.dalrifen.solterex.engine.bean;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class LiLaFeedbackQaData {
    @Nullable
    private final String text;
    @Nullable
    private final List<LiLaQuestion> questions;

    public LiLaFeedbackQaData(@Nullable String text, @Nullable List<LiLaQuestion> questions) {
        this.text = text;
        this.questions = questions;
    }

    @Nullable
    public final List<LiLaQuestion> getQuestions() {
        return this.questions;
    }

    @Nullable
    public final String getText() {
        return this.text;
    }
}
