/*
 * Queues a one-time ask guide over the given view through GuideQueue. It is skipped once the
 * doctorAskGuide preference is true. show defers creating AskGuideView with post, then sets that
 * preference, and the view's close callback calls dismiss.
 */
package app.guide2

import android.view.View
import prefs.PreferenceUtils
import cn.org.dalrifen.solterex.view.AskGuideView

class AskGuide(private val ivAi: View) : AttentionRequester {

    override fun show() {
        // post runs showGuide later on the view's message queue instead of inside the current
        // call.
        ivAi.post { showGuide(this) }
    }

    companion object AskGuideCompanion {
        private const val askGuideKey = "doctorAskGuide"

        fun showIfNeeded(ivAi: View) {
            if (PreferenceUtils.getBoolean(askGuideKey, false)) {
                return
            }
            GuideQueue.enqueueGuide(AskGuide(ivAi))
        }

        private fun showGuide(guide: AskGuide) {
            val askGuideView = AskGuideView(guide.ivAi.context) { dismissGuide(guide) }
            askGuideView.show(guide.ivAi)
            PreferenceUtils.putBoolean(askGuideKey, true)
        }

        private fun dismissGuide(guide: AskGuide) {
            guide.dismiss()
        }
    }
}
