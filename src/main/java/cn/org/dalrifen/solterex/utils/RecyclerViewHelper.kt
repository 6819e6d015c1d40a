/*
 * Small RecyclerView helpers that turn off change animations, strip every item decoration, and
 * scroll a linear list to a position only after checking it.
 */
package cn.org.dalrifen.solterex.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

object RecyclerViewHelper {
    /**
     * 移除RecyclerView的默认动画
     */
    @JvmStatic
    fun removeDefaultAnimator(mRecyclerView: RecyclerView?) {
        if (mRecyclerView != null) {
            val animator = mRecyclerView.itemAnimator
            if (animator is SimpleItemAnimator) {
                // Only change animations are turned off, so item updates redraw without a
                // cross-fade while add, remove and move animations remain.
                animator.supportsChangeAnimations = false
            }
        }
    }

    /**
     * 移除RecyclerView的所有decorator
     */
    fun RecyclerView.removeAllDecoration() {
        // Index 0 is removed repeatedly because the remaining decorations shift down after each
        // removal.
        while (this.itemDecorationCount > 0) {
            this.removeItemDecorationAt(0)
        }
    }

    /**
     * 滚动到指定的位置
     */
    fun scroll2Position(rv: RecyclerView?, position: Int, offset: Int = 0) {
        if (rv == null) {
            return
        }
        val lm = rv.layoutManager
        // Requires a LinearLayoutManager or a subclass and a position in [0, itemCount); a null
        // adapter counts as 0 items, so with 5 items position 5 is ignored.
        if (lm is LinearLayoutManager && position >= 0 && position < (rv.adapter?.itemCount ?: 0)) {
            lm.scrollToPositionWithOffset(position, offset)
        }
    }
}
