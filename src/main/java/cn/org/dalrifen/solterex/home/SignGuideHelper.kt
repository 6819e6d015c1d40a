/*
 * Shows a sign guide overlay inside a FrameLayout until the user closes it, and remembers that
 * choice in a preferences flag. showSignGuide reads the flag, which defaults to true, and builds a
 * helper only while it is set. The init block inflates the layout, wires the close and body
 * clicks, and adds the view at a fixed size. close() detaches the view and writes false, so later
 * showSignGuide calls return null.
 */
package cn.org.dalrifen.solterex.home

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.databinding.HomeLayoutHomeTabSignGuideBinding
import cn.org.dalrifen.solterex.engine.cache.SharedPreferencesCache
import cn.org.dalrifen.solterex.expansion.getResDimen

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class SignGuideHelper private constructor(viewGroup: FrameLayout ){
    private val guideView :View

    init {
        val view =  View.inflate(viewGroup.context, R.layout.home_layout_home_tab_sign_guide,null)
        val binding: HomeLayoutHomeTabSignGuideBinding =
            HomeLayoutHomeTabSignGuideBinding.bind(view)
        binding.ivClose.setOnClickListener() {
            onCloseClick(it)
        }
        view.setOnClickListener {
            onGuideClick(it)
        }
        guideView = view
        val layoutParams = FrameLayout.LayoutParams(
            R.dimen.home_sign_guide_width.getResDimen().toInt(),
            R.dimen.home_sign_guide_height.getResDimen().toInt()
        )
        layoutParams.gravity = Gravity.NO_GRAVITY
        // The top margin pushes the guide down by the sign area's height, and NO_GRAVITY keeps it
        // anchored at the top-left.
        layoutParams.setMargins(0,R.dimen.home_sign_height.getResDimen().toInt(),0,0)
        viewGroup.addView(view, layoutParams)
    }

    @SensorsDataInstrumented
    private fun onCloseClick(view: View) {
        close()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    // Swallows clicks on the guide itself so they don't reach views below
    @SensorsDataInstrumented
    private fun onGuideClick(view: View) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    fun close(){
        val parent = guideView.parent
        // A second close() finds no parent, so it neither removes anything nor rewrites the flag.
        if(parent != null && parent is ViewGroup){
            parent.removeView(guideView)
            SharedPreferencesCache.putBooleanConfigKey(SHOW_GUIDE_KEY,false)
        }
    }

    companion object{

        private const val SHOW_GUIDE_KEY = "homeIsShowSignGuide"

        fun showSignGuide(viewGroup: FrameLayout ):SignGuideHelper?{
            val context = viewGroup.context?:return null
            // The default of true means the guide appears on first launch and keeps appearing
            // until close() has run once.
            val isShow = SharedPreferencesCache.getBooleanConfigKey(SHOW_GUIDE_KEY,true)
            return if(isShow){
                SignGuideHelper(viewGroup)
            }else{
                null
            }
        }
    }
}
