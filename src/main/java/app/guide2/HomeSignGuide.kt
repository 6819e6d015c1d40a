/*
 * Adds a sign-in badge view into a FrameLayout as a queued guide, queued only while the
 * homeIsShowSignGuide preference is true, which is its default. show inflates item_home_sign,
 * sizes and offsets it from dimension resources, and publishes itself through getCurrent. It then
 * sets the preference to false, so later showIfNeeded calls skip it. dismissSignGuide, run when
 * the image is tapped, detaches the view, clears getCurrent and calls dismiss.
 */
package app.guide2

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import ext.getDimension2
import app.databinding.ImageBinding3
import prefs.PreferenceUtils
import cn.org.dalrifen.solterex.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class HomeSignGuide private constructor(private val container: FrameLayout) : AttentionRequester {

    private var signView: View? = null

    override fun show() {
        // Stored so other code can reach the visible badge via getCurrent, for example to call
        // dismissSignGuide.
        instance = this@HomeSignGuide

        View.inflate(container.context, R.layout.item_home_sign, null).let { view ->
            ImageBinding3.bind(view).image.setOnClickListener {
                dismissSignGuide()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            // A tap on the outer view is only tracked; only the inner image dismisses the badge.
            view.setOnClickListener {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            signView = view
            container.addView(
                view,
                FrameLayout.LayoutParams(
                    getDimension2(R.dimen.sign_guide_width).toInt(),
                    getDimension2(R.dimen.sign_guide_height).toInt()
                ).also {
                    // NO_GRAVITY keeps the badge at the container's top-left, moved down only by
                    // the top margin.
                    it.gravity = Gravity.NO_GRAVITY
                    val offset = getDimension2(R.dimen.sign_guide_offset).toInt()
                    it.setMargins(0, offset, 0, 0)
                }
            )

            PreferenceUtils.putBoolean(homeSignKey, false)
        }
    }

    /**
     * dismiss signGuide
     */
    fun dismissSignGuide() {
        instance = null
        signView?.let {
            val parentView = it.parent
            // The parent check skips removal when the view was never added or is already detached.
            if (parentView != null && parentView is ViewGroup) {
                parentView.removeView(it)
            }
        }

        dismiss()
    }

    companion object HomeSignGuideCompanion {
        private const val homeSignKey = "homeIsShowSignGuide"

        /**
         * Set only while a badge is showing: assigned in show, cleared in dismissSignGuide.
         */
        private var instance: HomeSignGuide? = null

        fun getCurrent(): HomeSignGuide? {
            return instance
        }

        fun showIfNeeded(viewGroup: FrameLayout) {
            if (PreferenceUtils.getBoolean(homeSignKey, true) && viewGroup.context != null) {
                GuideQueue.enqueueGuide(HomeSignGuide(viewGroup))
            }
        }
    }
}
