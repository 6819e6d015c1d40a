/*
 * Small RecyclerView helpers that check their inputs and do nothing when the view, layout manager
 * or position doesn't fit.
 */
package cn.org.dalrifen.solterex.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

object RecyclerViewUtils {

    /**
     * 禁用RecyclerView的item变更动画
     * @param view RecyclerView
     */
    @JvmStatic
    fun disableItemAnimations(view: RecyclerView?) {
        // Other animator types are left unchanged.
        if (view != null && view.itemAnimator is SimpleItemAnimator) {
            (view.itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(false)
        }
    }

    /**
     * 移除所有Item Decoration
     */
    fun RecyclerView.removeAllItemDecorations() {
        // Always removes index 0, because the indices shift after each removal.
        while (itemDecorationCount > 0) {
            removeItemDecorationAt(0)
        }
    }

    /**
     * A null view, a layout manager that isn't linear, or a pos outside 0 until itemCount makes
     * this a no-op.
     */
    fun scrollToPosition(view: RecyclerView?, pos:Int,offSet:Int = 0){
        val layoutManager = view?.layoutManager
        if(pos >= 0 && layoutManager is LinearLayoutManager){
            val count = view?.adapter?.itemCount?:0
            if(pos < count){
                layoutManager.scrollToPositionWithOffset(pos,offSet)
            }
        }
    }
}
