/*
 * Question whose id, title and options are fixed at construction, while selectedOption can change
 * later through its setter. isInvalidQuestion checks the fixed fields in order and stops at the
 * first failure.
 */
package cn.org.dalrifen.solterex.engine.bean;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class LiLaQuestion {
    @Nullable
    private final String id;
    @Nullable
    private final String title;
    @Nullable
    private final List<String> options;
    @Nullable
    private String selectedOption;

    public LiLaQuestion(@Nullable String id, @Nullable String title, @Nullable List<String> options, @Nullable String selectedOption) {
        this.id = id;
        this.title = title;
        this.options = options;
        this.selectedOption = selectedOption;
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    @Nullable
    public final List<String> getOptions() {
        return this.options;
    }

    @Nullable
    public final String getSelectedOption() {
        return this.selectedOption;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    // 题目需要有id、标题和恰好两个选项才有效
    public final boolean isInvalidQuestion() {
        // An id that is null or has length 0 fails. Only the length is tested, so an id of a
        // single space passes.
        CharSequence id = this.id;
        boolean invalid = false;
        boolean empty;
        if (id != null && id.length() != 0) {
            empty = false;
        } else {
            empty = true;
        }

        if (empty) {
            invalid = true;
        } else {
            // The title is reached only after the id passes, and gets the same length-only test.
            CharSequence title = this.title;
            if (title != null && title.length() != 0) {
                empty = false;
            } else {
                empty = true;
            }

            if (empty) {
                invalid = true;
            } else {
                // Only the option count is checked, not the entries: two null options pass, while
                // one or three options fail, as does a null list.
                List<String> options = this.options;
                if (options == null || options.size() != 2) {
                    invalid = true;
                }
            }
        }

        // Example: id "7", title "Q" and two options give false; the same with three options give
        // true.
        return invalid;
    }

    public final void setSelectedOption(@Nullable String selectedOption) {
        this.selectedOption = selectedOption;
    }
}
