/*
 * Immutable event that carries a search word, which may be null, and an integer search type, both
 * set once in the constructor and read through getters.
 */
package cn.org.dalrifen.solterex.search.history;

import org.jetbrains.annotations.Nullable;

/**
 * 添加搜索历史
 */
public final class AddSearchHistoryEvent {

    private final int searchType;


    public AddSearchHistoryEvent(@Nullable String word, int searchType) {
        this.word = word;
        this.searchType = searchType;
    }

    @Nullable
    private final String word;

    public final int getSearchType() {
        return searchType;
    }


    @Nullable
    public final String getWord() {
        return word;
    }
}
