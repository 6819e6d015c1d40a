package visibility

/**
 * A channel page inside the home pager: its host tells it when it becomes visible or hidden and
 * when its scroll position is to be reset (e.g. the tab is tapped again).
 */
interface ChannelVisibilityAware {

    /**
     * The page became visible (true) or was hidden (false).
     */
    fun onVisibilityChanged(visible: Boolean)

    /**
     * Scroll the page back to its start.
     */
    fun onScrollReset()
}
