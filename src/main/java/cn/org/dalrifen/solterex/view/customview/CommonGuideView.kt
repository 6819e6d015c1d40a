/*
 * Overlays a full-screen layer on the hosting Activity's decor view, holding an optional hole view
 * stretched to fill it and an optional guide view placed with layout params the caller supplies.
 * setTargets records the target's window bounds, grown by padding, in rect and swaps the hole
 * view. show then attaches the guide view and adds the overlay to the decor view, and dismiss
 * removes it. When the context is not an Activity, show and dismiss leave the window unchanged.
 */
package cn.org.dalrifen.solterex.view.customview

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.FrameLayout.LayoutParams as FrameLayoutParams
import androidx.annotation.ColorRes

class CommonGuideView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    @ColorRes
    var maskColor: Int = 2131100419

    val rect: Rect = Rect()
    /**
     * Read only when a new target is set, so it must be assigned before setTargets to affect rect;
     * e.g. padding 8 on a 100x40 view at (10,20) gives rect (2,12,118,68).
     */
    var padding: Int = 0
    private var targetView: View? = null
    private var guideView: View? = null
    private var holeView: View? = null
    private var guideLayoutParams: FrameLayoutParams? = null

    private val parentContainer: ViewGroup?
        get() = (context as? Activity)?.window?.decorView as? ViewGroup

    fun setTargets(targetView: View, holeView: View? = null, guideView: View? = null) {
        this.setTargetView(targetView)
        this.setHoleView(holeView)
        this.guideView = guideView
    }

    private fun setGuideViewLayoutParams(layoutParams: FrameLayoutParams?) {
        this.guideLayoutParams = layoutParams

        // The guide view is detached from any current parent first, because addView throws for a
        // child that already has a parent, and this lets show be called again.
        val guideView = this.guideView ?: return
        (guideView.parent as? ViewGroup)?.removeView(guideView)

        layoutParams?.let { addView(guideView, it) }
    }

    private fun setTargetView(view: View?) {
        if (targetView == view) return
        targetView = view

        if (view != null) {
            // Target bounds in window coordinates, grown by the padding on every side
            val loc = intArrayOf(0, 0)
            view.getLocationInWindow(loc)
            val x = loc[0]
            val y = loc[1]
            rect.set(x - padding, y - padding, x + view.width + padding, y + view.height + padding)
        } else {
            rect.set(0, 0, 0, 0)
        }
    }

    private fun setHoleView(view: View?) {
        if (this.holeView == view) return

        holeView?.let { removeView(it) }
        holeView = view
        holeView?.let { addView(it, FrameLayoutParams(MATCH_PARENT, MATCH_PARENT)) }
    }

    fun show(layoutParams: FrameLayoutParams?) {
        setGuideViewLayoutParams(layoutParams)
        val parent = parentContainer ?: return
        parent.addView(this, FrameLayoutParams(MATCH_PARENT, MATCH_PARENT))
    }

    fun dismiss() {
        parentContainer?.removeView(this)
    }
}
