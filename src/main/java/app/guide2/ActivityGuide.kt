/*
 * Shows a one-layer image guide anchored to the target view and records in preferences that it was
 * shown. Tapping any layer calls dismiss from AttentionRequester.
 */
package app.guide2

import android.app.Activity
import android.view.View
import ext.dpToPxInt
import cc.norrozo.showcaselib.image.ImageGuideConfig
import prefs.PreferenceUtils
import cc.norrozo.showcaselib.image.ImageGuide
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.utils.AppTextUtils

class ActivityGuide(private val activity: Activity, private val targetView: View) : AttentionRequester {

    override fun show() {
        val imageGuide = ImageGuide(activity).addConfigs(
            ImageGuideConfig(
                targetView, R.drawable.ic_guide_activation_prescription_bg,
                yOffset = (-10).dpToPxInt()
            )
        )
        imageGuide.setClickCallback(object : ImageGuide.ClickCallback {
            override fun onItemClicked(layerId: Int) {
                dismiss()
            }
        })
        imageGuide.attachTo(activity)

        // The flag is written as soon as the guide is attached, before the user taps it.
        PreferenceUtils.putBoolean(AppTextUtils.getStringById(R.string.showGuide), true)
    }
}
