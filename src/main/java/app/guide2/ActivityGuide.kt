package app.guide2

import android.app.Activity
import android.view.View
import app.color.dpToPxInt
import app.guide.GuideConfig
import app.prefs.PreferenceUtils
import cc.norrozo.showcaselib.image.ImageGuide
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.utils.AppTextUtils

class ActivityGuide(private val activity: Activity, private val targetView: View) : AttentionRequester {

    override fun show() {
        // The highlight image is shifted 10dp upward relative to the target view.
        val imageGuide = ImageGuide(activity).addConfigs(
            GuideConfig(
                targetView, R.drawable.ic_guide_activation_prescription_bg,
                offsetY = (-10).dpToPxInt()
            )
        )
        imageGuide.setClickCallback(object : ImageGuide.ClickCallback {
            override fun onItemClicked(layerId: Int) {
                dismiss()
            }
        })
        imageGuide.attachTo(activity)

        // The shown flag's key comes from a string resource, so changing that resource resets the
        // flag.
        PreferenceUtils.putBoolean(AppTextUtils.getStringById(R.string.showGuide), true)
    }
}
