package cn.org.dalrifen.solterex.home.channel.header

/**
 * A channel's feed list placed under a header: the page that hosts it reloads, refreshes and
 * scrolls the list through these calls and passes on the header's offset.
 */
interface FeedsFragment {

    /**
     * Whether the header above the list may collapse while the list scrolls.
     */
    val isCollapsible: Boolean

    /**
     * Loads the list again from its first page, showing the loading state.
     */
    fun reloadList()

    /**
     * Refreshes the list when it has been set up; does nothing before that.
     */
    fun refreshIfVisible()

    /**
     * The header moved: [offset] is its current vertical offset in pixels.
     */
    fun onHeaderOffsetChanged(offset: Int)

    /**
     * Scrolls the list back to its first item.
     */
    fun scrollListToTop()

    /**
     * Refreshes the list content, keeping the current items until the new page arrives.
     */
    fun refreshContent()
}
