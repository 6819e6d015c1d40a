/*
 * Horizontal tab strip built in a ConstraintLayout. setTabs stores the titles, grows or shrinks
 * the inflated tab views to match, anchors an indicator image under the chosen tab and applies the
 * selected or normal text style. Tab children are chained start to end, so indices 0 until size
 * are the tabs and the indicator is added after them. Selecting a tab, by click or through
 * currentTab, restyles the old and new tabs and posts a runnable that animates the indicator's x
 * to centre it under the current tab. Detaching removes that pending runnable and cancels the
 * animation.
 */
package cn.org.dalrifen.solterex.view.customview

import android.animation.Animator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import cn.org.dalrifen.solterex.R

class CourseTabLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs), Animator.AnimatorListener {

    var itemClick: OnTabClickListener? = null

    private var indicatorView: View? = null
    private var indicatorAnimator: ViewPropertyAnimator? = null
    private var currentTabIndex: Int = NO_SELECTION

    private val tabTitles = ArrayList<String>()

    private var normalTextColor: Int = 0
    private var selectedTextColor: Int = 0
    private var selectedTextSize: Float = 0f
    private var normalTextSize: Float = 0f
    private var indicatorDrawable: Drawable? = null

    /**
     * Out-of-range writes are ignored; valid ones take the same path as a tab click, except that
     * itemClick is not notified.
     */
    var currentTab: Int
        get() = currentTabIndex
        set(value) {
            if (value < 0 || value >= tabTitles.size)
                return

            setSelectTab(value)
        }

    init {
        // When an attribute is absent, the colours fall back to black and red and the sizes to 18,
        // which styleTab applies as pixels.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CourseTabLayout)
        normalTextColor = ta.getColor(2, Color.BLACK)
        selectedTextColor = ta.getColor(0, Color.RED)
        selectedTextSize = ta.getDimension(1, 18f)
        normalTextSize = ta.getDimension(3, 18f)
        indicatorDrawable = ta.getDrawable(4)
        ta.recycle()
    }

    fun setTabs(tabInfos: List<String>?, currentIndex: Int = 0) {
        // A null or empty list leaves the current tabs untouched.
        if (tabInfos == null || tabInfos.isEmpty()) return

        tabTitles.clear()
        tabTitles.addAll(tabInfos)
        currentTabIndex = NO_SELECTION
        // Order matters: syncTabCount detaches the indicator, and the tab views must exist before
        // updateIndicator anchors to one and before updateTabTexts casts the children to TextView.
        syncTabCount()
        updateIndicator(currentIndex)
        updateTabTexts()
        setSelectTab(currentIndex)
    }

    /**
     * Receives the previous index from setSelectTab; when it equals the current one, as on a first
     * selection, only a redraw happens, otherwise any running slide is cancelled and a new one is
     * posted to the view's message queue.
     */
    fun onTabChanged(newIndex: Int) {
        if (newIndex == currentTabIndex) {
            invalidate()
            return
        }
        cancelIndicatorAnimation()
        post(updateIndicatorRunnable)
    }

    private fun updateTabTexts() {
        val tabCount = tabTitles.size
        for (i in 0 until tabCount) {
            // The indicator sits after the tab children, so it is never reached by this loop.
            val tab = getChildAt(i) as TextView
            tab.text = tabTitles[i]
            styleTab(tab, false)
        }
    }

    private fun setSelectTab(index: Int) {
        // Index of the previously selected tab; equals the new one when there was none
        var previousIndex = index
        if (currentTabIndex > NO_SELECTION && currentTabIndex >= 0 && currentTabIndex < childCount) {
            styleTab(getChildAt(currentTabIndex) as TextView, false)
            previousIndex = currentTabIndex
        }
        currentTabIndex = index
        styleTab(getChildAt(currentTabIndex) as TextView, true)
        onTabChanged(previousIndex)
    }

    fun syncTabCount() {
        // The indicator is re-added by updateIndicator, so only tab views are counted here.
        indicatorView?.let { removeView(it) }
        val tabCount = tabTitles.size
        if (childCount < tabCount) {
            for (i in childCount until tabCount) {
                addTab(i)
            }
        } else if (childCount > tabCount) {
            // Removing from the end keeps lower indices stable while trimming; e.g. 5 children and
            // 3 titles removes index 4, then 3.
            for (i in childCount - 1 downTo tabCount) {
                removeView(getChildAt(i))
            }
        }
    }

    private fun addTab(position: Int) {
        val params = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The first tab is pinned to the parent start and the last, counted by titles, to the
        // parent end; with one title both apply.
        if (position == 0) {
            params.startToStart = ConstraintSet.PARENT_ID
        }
        if (position == tabTitles.size - 1) {
            params.endToEnd = ConstraintSet.PARENT_ID
        }

        // Each new tab is chained after the current last child, whose end is then bound to the new
        // tab so the row forms a two-way chain.
        val last = if (childCount > 0) {
            getChildAt(childCount - 1)
        } else null
        if (last != null)
            params.startToEnd = last.id
        else
            params.startToStart = ConstraintSet.PARENT_ID
        val view = View.inflate(context, 2131493086, null)
        view.id = generateViewId()
        view.setOnClickListener {
            setSelectTab(position)
            itemClick?.onTabSelected(position)
        }

        addView(view, params)

        if (last != null) {
            val lp = last.layoutParams as ConstraintLayout.LayoutParams?
            if (lp != null) {
                lp.endToStart = view.id
                last.layoutParams = lp
            }
        }
    }

    fun cancelIndicatorAnimation() {
        if (indicatorAnimator != null) {
            indicatorAnimator!!.cancel()
        }
    }

    fun updateIndicator(selectedIndex: Int) {
        if (indicatorView == null) {
            indicatorView = ImageView(context)
        }
        (indicatorView as ImageView).setImageDrawable(indicatorDrawable)
        // The indicator must be detached before it is re-added, since a view can have only one
        // parent.
        if (indicatorView!!.parent != null) {
            (indicatorView!!.parent as ViewGroup).removeView(indicatorView)
        }
        val params = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.bottomToBottom = ConstraintSet.PARENT_ID
        if (childCount > 0) {
            // An out-of-range index falls back to the first tab; with no children, the indicator
            // is centred under the parent.
            val target: View = if (selectedIndex >= 0 && selectedIndex < childCount) {
                getChildAt(selectedIndex)
            } else {
                getChildAt(0)
            }
            params.startToStart = target.id
            params.endToEnd = target.id
        } else {
            params.startToStart = ConstraintSet.PARENT_ID
            params.endToEnd = ConstraintSet.PARENT_ID
        }
        addView(indicatorView, params)
    }

    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        indicatorAnimator = null
    }

    override fun onAnimationCancel(animation: Animator) {
        indicatorAnimator = null
    }

    override fun onAnimationRepeat(animation: Animator) {

    }

    fun styleTab(tv: TextView, selected: Boolean) {
        if (selected) {
            tv.setTextColor(selectedTextColor)
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize)
        } else {
            tv.setTextColor(normalTextColor)
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize)
        }
        tv.paint.isFakeBoldText = selected
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(updateIndicatorRunnable)
        cancelIndicatorAnimation()
        super.onDetachedFromWindow()
    }

    interface OnTabClickListener {
        fun onTabSelected(position: Int)
    }

    private val updateIndicatorRunnable = Runnable { moveIndicator(this@CourseTabLayout) }

    companion object {
        const val NO_SELECTION = -1

        // Slides the indicator horizontally so it is centred under the current tab
        private fun moveIndicator(tabsLayout: CourseTabLayout) {
            val indicator = tabsLayout.indicatorView ?: return
            val tabView = tabsLayout.getChildAt(tabsLayout.currentTabIndex)
            // e.g. a 120 px tab at left 240 with a 40 px indicator gives an offset of 40 and a
            // target x of 280.
            val offsetX = (tabView.width - indicator.width) / 2
            tabsLayout.indicatorAnimator = indicator.animate()?.x((tabView.left + offsetX).toFloat())
            tabsLayout.indicatorAnimator?.setListener(tabsLayout)
        }
    }
}
