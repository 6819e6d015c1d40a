/*
 * Registers with MessageNumHelper when built and mirrors the total unread count onto the dot's
 * visibility.
 */
package cn.org.dalrifen.solterex.component.badge

import android.view.View

/**
 * Shows the dot next to the message entry while there are unread messages, following
 * [MessageNumHelper]; [unbind] stops following.
 */
class BadgeDotView(private val anchor: View, private val dot: View) : BadgeCountListener {

    init {
        MessageNumHelper.getInstance().addListener(this)
        // Applies the current total at once instead of waiting for the next change.
        onCountChanged(MessageNumHelper.getInstance().totalNum)
    }

    override fun onCountChanged(totalUnReadCount: Int) {
        // Posted through the anchor, so the visibility change runs on the main thread whichever
        // thread reports the count.
        anchor.post { dot.visibility = if (totalUnReadCount > 0) View.VISIBLE else View.GONE }
    }

    fun unbind() {
        MessageNumHelper.getInstance().removeListener(this)
    }
}
