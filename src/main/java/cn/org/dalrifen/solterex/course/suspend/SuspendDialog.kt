/*
 * Shows a bottom sheet with one switch for small-window play mode, a close button and a hint line.
 * The switch starts from SmallPlayWindow's current flag. A toggle made by the user writes the new
 * value both to SmallPlayWindow and to the "smallPlay" preference, and turning it on without
 * overlay permission asks for that permission. newInstance stores the scene type in the arguments,
 * and onViewCreated reads it back to pick the hint wording.
 */
package cn.org.dalrifen.solterex.course.suspend

import android.os.Bundle
import android.view.View
import cn.org.dalrifen.solterex.databinding.CourseDialogPlaySettingBinding
import ext.dpToPxInt
import prefs.PreferenceUtils
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.view.BaseBindingFragment2

/**
 * 播放悬浮窗开关配置面板
 *
 * 用于控制是否开启播放的"小窗口模式"。
 */
class SuspendDialog : BaseBindingFragment2<CourseDialogPlaySettingBinding>() {

    override fun getLayoutResId() = R.layout.course_dialog_play_setting

    // 对话框类型，区分不同场景的提示文案
    var dialogType = TYPE_DEFAULT

    companion object {
        const val ARG_TYPE = "type"
        const val TYPE_DEFAULT = 0
        const val TYPE_ALT = 1
        /**
         * Keeping the type in the arguments bundle lets it survive fragment recreation, unlike
         * setting dialogType directly.
         */
        fun newInstance(type: Int = TYPE_DEFAULT): SuspendDialog {
            return SuspendDialog().apply {
                arguments = Bundle().apply { putInt(ARG_TYPE, type) }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // 弹窗整体高度
        val dialog = dialog
        // The Material bottom sheet container is looked up by its id and given a fixed height of
        // 197 dp; if the dialog or the view is missing, nothing changes.
        dialog?.findViewById<View?>(com.google.android.material.R.id.design_bottom_sheet)?.let {
            val layoutParams = it.layoutParams
            layoutParams?.height = 197.dpToPxInt()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // 关闭弹窗
        mBinding.ivClose.setOnClickListener {
            dismiss()
        }

        // 读取当前开关状态
        mBinding.ssvToggle.setOn(SmallPlayWindow.isSmallPlayEnabled())

        // 监听开关状态变更
        mBinding.ssvToggle.setOnSwitchStateChangeListener { isOn, isFromUser ->
            // 只响应用户主动触发的切换事件
            if (isFromUser) {
                // Events not flagged as coming from the user are ignored, so only a real toggle
                // writes the flag and the preference.
                SmallPlayWindow.setSmallPlayEnabled(isOn)
                if (isOn && !SmallPlayWindow.canDrawOverlays(context!!)) {
                    // 开启小窗时若没有悬浮窗权限，引导用户到对应界面开启
                    SmallPlayWindow.requireOverlayPermission(activity)
                }
                PreferenceUtils.putBoolean("smallPlay", isOn)
            }
        }

        // 根据场景类型设置不同的提示文案
        dialogType = arguments?.getInt(ARG_TYPE) ?: TYPE_DEFAULT
        // TYPE_ALT picks load_into; any other value, including a missing argument, uses tip_click,
        // and the chosen text is formatted into hint_card_from.
        val sourceText = if (dialogType == TYPE_ALT) {
            getString(R.string.load_into)
        } else {
            getString(R.string.tip_click)
        }
        mBinding.v3.text = getString(R.string.hint_card_from, sourceText)
    }
}
