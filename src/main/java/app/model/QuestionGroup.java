/*
 * Immutable group pairing a nullable label text with a nullable list of VoteData, both fixed at
 * construction.
 */
package app.model;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * 说明：提问分组
 */

public final class QuestionGroup {
    @Nullable
    private final String text;
    @Nullable
    private final List<VoteData> questions;

    /**
     * The list reference is kept as passed, so changes made to that list elsewhere show through
     * getQuestions.
     */
    public QuestionGroup(@Nullable String text, @Nullable List<VoteData> questions) {
        this.text = text;
        this.questions = questions;
    }

    @Nullable
    public final List<VoteData> getQuestions() {
        return this.questions;
    }

    @Nullable
    public final String getText() {
        return this.text;
    }
}
