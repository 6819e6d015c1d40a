/*
 * Gives a page a hook that runs after its page view has been reported.
 */
package app.constants2

/**
 * Told when its page view has been reported, that is when the page has really become visible.
 */
interface PageVisibleAware {
    fun onPageVisible()
}
