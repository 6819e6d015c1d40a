/*
 * Places the share tip view once the layout is known, then stops listening. The right margin
 * becomes one eighth of the screen width minus ViewUtil.dimenToPx(35).
 */
package cn.org.dalrifen.solterex.view.activity

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import cn.org.dalrifen.solterex.utils.ViewUtil

class ShareViewLayoutListener(
    private val view: View,
    private val activity: GuideDetailActivity,
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        val guideDetailShareMarginRight = 35
        // For a 1080 px screen with 105 px from dimenToPx, the margin is 135 - 105 = 30.
        val recommendWeixinMarginRight = ViewUtil.getScreenWidth(activity) / 8 - ViewUtil.dimenToPx(guideDetailShareMarginRight)
        params.rightMargin = recommendWeixinMarginRight
    }
}
