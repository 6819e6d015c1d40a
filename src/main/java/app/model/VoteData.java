/*
 * Vote with a fixed id, title and options list, plus a selectedOption that can change.
 * isIncomplete reports whether the fixed parts are unusable.
 */
package app.model;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * @HELP 数据的Getter方法都采用@Nullable注解
 */
public final class VoteData {
    /**
     * id : 投票ID
     * title : 标题
     * options : 投票内容数组
     * selectedOption : 选中选项
     */
    @Nullable
    private final String id;
    @Nullable
    private final String title;
    @Nullable
    private final List<String> options;
    /**
     * selectedOption is the only non-final field, and nothing checks that it matches one of the
     * options.
     */
    @Nullable
    private String selectedOption;

    public VoteData(@Nullable String id, @Nullable String title, @Nullable List<String> options, @Nullable String selectedOption) {
        this.id = id;
        this.title = title;
        // The options list is kept as passed, so later changes by the caller show through
        // getOptions.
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

    public final boolean isIncomplete() {
        // Returns true when id or title is null or empty, or when options is null or does not have
        // exactly two entries. For example, a vote with id "7", title "Q" and three options is
        // incomplete, while the same vote with two options is not.
        return (this.id == null || this.id.length() == 0) || ((this.title == null || this.title.length() == 0) || (this.options == null || this.options.size() != 2));
    }

    public final void setSelectedOption(@Nullable String selectedOption) {
        this.selectedOption = selectedOption;
    }
}
