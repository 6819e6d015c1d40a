/*
 * Immutable event that carries only an integer search type, fixed at construction and read through
 * its getter.
 */
package cn.org.dalrifen.solterex.search.history;

/**
 * 清空搜索历史
 */
public final class DeleteSearchHistoryEvent {

    private final int searchType;

    public DeleteSearchHistoryEvent(int searchType) {
        this.searchType = searchType;
    }

    public final int getSearchType() {
        return searchType;
    }
}
