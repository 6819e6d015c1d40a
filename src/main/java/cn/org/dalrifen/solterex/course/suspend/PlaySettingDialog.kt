/*
 * Bottom sheet that shows and edits the auto small window play setting. The switch starts from
 * SmallWindowPlay.isAutoSmallWindowPlay. Each user-driven change stores the value through
 * SmallWindowPlay and the "smallPlay" preference key. Turning it on without floating window
 * permission requests that permission. The type argument only changes the description text.
 */
package cn.org.dalrifen.solterex.course.suspend

import android.os.Bundle
import android.view.View

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.databinding.CourseDialogPlaySettingBinding
import cn.org.dalrifen.solterex.engine.cache.SharedPreferencesCache
import cn.org.dalrifen.solterex.expansion.getDp
import cn.org.dalrifen.solterex.view.BaseBottomSheetDialogFragment

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class PlaySettingDialog : BaseBottomSheetDialogFragment<CourseDialogPlaySettingBinding>() {
    companion object {

        private const val KEY_TYPE = "type"
        const val TYPE_COURSE = 1
        private const val DEFAULT_TYPE = 0
        fun newInstance(type: Int = DEFAULT_TYPE) = PlaySettingDialog().apply {
            val args = Bundle()
            args.putInt(KEY_TYPE, type)
            arguments = args
        }
    }

    private var type = 0

    override fun onStart() {
        super.onStart()
        dialog?.findViewById<View>(R.id.design_bottom_sheet)?.apply {
            // Fixes the sheet height at 197 dp each time the dialog starts; if the sheet view or
            // its layout params are missing, nothing changes.
            layoutParams?.height = 197.getDp()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.ivClose.setOnClickListener { dismiss() }
        binding.ssvToggle.setOn(SmallWindowPlay.isAutoSmallWindowPlay())
        binding.ssvToggle.setOnSwitchStateChangeListener { state, userAction ->
            if (userAction) {
                SmallWindowPlay.setAutoSmallWindowPlay(state)
                //没有权限申请小窗播放权限
                if (state && !SmallWindowPlay.checkFloatWindowPermission(context!!)) {
                    SmallWindowPlay.ensureFloatWindowPermisstion(activity)
                }
                SharedPreferencesCache.putBooleanConfigKey("smallPlay", state)
            }
        }
        // A missing argument bundle falls back to DEFAULT_TYPE. Any type other than TYPE_COURSE,
        // including 0, selects the studio wording.
        type = arguments?.getInt(KEY_TYPE) ?: DEFAULT_TYPE
        binding.v3.text = getString(
            R.string.format_course_samll_play_des, getString(
                if (type == TYPE_COURSE) R.string.course else R.string.studio
            )
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.course_dialog_play_setting
    }
}
