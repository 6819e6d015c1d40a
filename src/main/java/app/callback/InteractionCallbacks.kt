package app.callback

import cn.org.dalrifen.solterex.home.bean.feed.InteractionComponentBean

/**
 * Interaction component callbacks; all default to no-ops.
 */
interface InteractionCallbacks {
    /**
     * The no-op defaults let hosts without interaction components ignore these calls.
     */
    fun onInteractionVisible(visible: Boolean) {
    }

    fun onInteractionIndex(index: Int) {
    }

    fun showInteraction(data: InteractionComponentBean) {
    }
}
