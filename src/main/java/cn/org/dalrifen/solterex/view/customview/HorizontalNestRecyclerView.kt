/*
 * Horizontal list that hands every touch event to HorizontalNestHelper before normal dispatch, so
 * the helper can decide for each gesture whether the enclosing parent may still take it.
 */
package cn.org.dalrifen.solterex.view.customview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * Horizontal RecyclerView inside a vertically scrolling page or a ViewPager: once a swipe is
 * horizontal and the list can still scroll that way, the parent may no longer take the gesture
 * (HorizontalNestHelper).
 */
class HorizontalNestRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    private val nestHelper = HorizontalNestHelper(this)

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Runs before super so the decision is in place before this list handles the event.
        nestHelper.interceptIfNeed(ev)
        return super.dispatchTouchEvent(ev)
    }
}
