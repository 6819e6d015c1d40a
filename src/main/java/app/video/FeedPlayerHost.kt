/*
 * Lets a tab host pass its hide or show state to a feed page through a default method.
 */
package app.video

import androidx.fragment.app.Fragment

/**
 * A feed page that plays videos in its list. Its tab host tells it when it is hidden or shown
 * again; by default that goes to the page's onHiddenChanged, where the page stops or resumes
 * playing.
 */
interface FeedPlayerHost {
    /**
     * A host that is not a Fragment ignores the call unless it overrides this.
     */
    fun setHidden(hidden: Boolean) {
        (this as? Fragment)?.onHiddenChanged(hidden)
    }
}
