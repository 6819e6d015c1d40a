/*
 * Links FeedCenterLineCheck on a feed RecyclerView to a single LooperItemAutoLoop. When the check
 * reports a row, the helper finds that row's rvLoop carousel and hands it to the auto loop, and
 * the release callback detaches it. The owning screen forwards lifecycle calls: pause and resume
 * stop and restart the timer, and clear cancels both at teardown.
 */
package cn.org.dalrifen.solterex.home.channel.normal.banner

import androidx.recyclerview.widget.RecyclerView

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.home.channel.normal.HomeTabChannelFragment
import cn.org.dalrifen.solterex.home.channel.normal.feed.FeedCenterLineCheck
import cn.org.dalrifen.solterex.home.view.FeedLoopItemRecyclerView

class HomeFeedLoopHelper(recyclerView: RecyclerView,
                         offset: Int,
                         call: Any?) {

    private val autoLoop = LooperItemAutoLoop()

    private val centerLineCheck =
        FeedCenterLineCheck(recyclerView, offset,
            { call.isFragmentSelected() },
            action@{ root, _, isSameUp ->
                val rvLoop = root.findViewById<FeedLoopItemRecyclerView>(R.id.rvLoop)
                val currentLoop = autoLoop.recyclerView
                // A different carousel, or the same one reported again with isSameUp, restarts the
                // loop, which also resets its position.
                if (currentLoop != rvLoop || isSameUp) {
                    autoLoop.recyclerView = rvLoop
                    autoLoop.start()
                } else {
                    // In this branch currentLoop already equals rvLoop, so the detach runs only
                    // when both are null.
                    if (rvLoop == null || currentLoop != rvLoop)
                        detachRecyclerView()
                }
            },
            releaseAction@{ detachRecyclerView() })

    fun clear() {
        autoLoop.clear()
        centerLineCheck.clear()
    }

    fun manualCheckItem() {
        // 手动检查是否有需要监听的items
        centerLineCheck.checkItem(true)
    }

    fun pause() {
        autoLoop.stop()
    }

    fun resume() {
        autoLoop.start()
    }

    fun setOffset(offset: Int) = centerLineCheck.setOffset(offset)

    private fun detachRecyclerView() {
        autoLoop.recyclerView = null
    }
}

private fun Any?.isFragmentSelected(): Boolean {
    return (this as? HomeTabChannelFragment)?.isCurrentTab() == true
}
