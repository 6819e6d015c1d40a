package app.search.adapter

/**
 * A result page of the search screen (the app form of cn.org.dalrifen.solterex.search.ISearchResultTabFragment):
 * its own search type, and the word the screen asks it to show.
 */
interface SearchCallback {
    /** The search type this page shows (-1 for all results). */
    fun getSourceType(): Int

    /**
     * Shows the results of word; returns true only when the word changed and a new load was started.
     */
    fun updateSearchWord(word: String): Boolean
}
