/*
 * Pager counterpart of HorizontalNestRecyclerView: each touch event reaches HorizontalNestHelper
 * first, then normal ViewPager dispatch.
 */
package cn.org.dalrifen.solterex.view.customview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * ViewPager (banners) inside a vertically scrolling list or another pager: a horizontal swipe
 * that this pager can follow is kept from the parent (HorizontalNestHelper).
 */
class HorizontalNestViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    private val nestHelper = HorizontalNestHelper(this)

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Runs ahead of super so the parent is dealt with before the pager reacts.
        nestHelper.interceptIfNeed(ev)
        return super.dispatchTouchEvent(ev)
    }
}
