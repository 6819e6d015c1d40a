/*
 * Bottom-sheet dialog that shows HTML rule text from a MyRightsRuleParam, which newInstance places
 * in the arguments bundle. onCreate stores the param and decides whether the sheet is cancelable.
 * onViewCreated fills in the texts and, for a positive count, starts a countdown. During the
 * countdown the close icon is hidden and the action button is disabled until the count reaches
 * zero. Whenever the dialog is dismissed, the optional callback set through setDismissListener
 * runs.
 */
package cn.org.dalrifen.solterex.mine.task

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.text.Html
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.view.BaseBindingFragment2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.databinding.NestedScrollBinding2
import ext.dpToPxInt
import ext.getColor
import ext.getResString
import app.color.setInvisible
import app.color.setVisible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.route.IntentExtras

class MyRightsRuleDialog : BaseBindingFragment2<NestedScrollBinding2>() {

    private var rightsParam: MyRightsRuleParam? = null
    private var dismissCallback: (() -> Unit)? = null

    override fun getLayoutResId() = R.layout.me_dialog_my_rights_rule

    fun getDismissListener(): (() -> Unit)? = dismissCallback

    fun setDismissListener(callback: (() -> Unit)?) {
        dismissCallback = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val params = arguments?.getParcelable<Parcelable>("params") as? MyRightsRuleParam
        rightsParam = params

        if (params == null) {
            // A missing or wrongly typed param closes the dialog at once, and onViewCreated then
            // returns early because rightsParam stays null.
            dismissAllowingStateLoss()
            return
        }
        // With count 3 the sheet ignores back presses and outside taps; with count 0 it stays
        // cancelable.
        isCancelable = params.count <= 0
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        (dialog as? BottomSheetDialog)?.behavior?.apply {
            // The sheet opens fully expanded and cannot be dragged down out of view.
            state = BottomSheetBehavior.STATE_EXPANDED
            isHideable = false
        }

        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissCallback?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val params = rightsParam ?: return
        params.label?.let {
            mBinding.subtitleText.text = it
        }
        val text = Html.fromHtml(params.text)
        // Rendered text over 160 characters gets a 300 dp scroll area, so long rules scroll
        // instead of stretching the sheet.
        if (text.length > 160) {
            val layoutParams = mBinding.contentScroll.layoutParams
            (layoutParams as? ViewGroup.MarginLayoutParams)?.height = 300.dpToPxInt()
        }
        mBinding.titleText.text = text
        mBinding.icon.setOnClickListener {
            dismissAllowingStateLoss()
        }
        mBinding.actionButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
        startCountdown(params.count)
    }

    fun startCountdown(seconds: Int) {
        // seconds only gates the countdown: any positive value gives the same six updates, from 5
        // down to 0, about one second apart.
        if (seconds <= 0) return
        setInvisible(mBinding.icon)
        mBinding.actionButton.apply {
            isEnabled = false
            setBackgroundColor(getColor(R.color.bg_FF989898)) // 禁用后的颜色
        }
        lifecycleScope.launch {
            // 固定倒计时 5 秒
            for (i in 5 downTo 0) {
                // Each step goes through updateCountdownText, and step 0 restores the button and
                // icon.
                updateCountdownText(i)
                delay(1000)
            }
        }
    }

    fun updateCountdownText(time: Int) {
        // Main.immediate applies the update without re-dispatching when the caller is already on
        // the main thread.
        lifecycleScope.launch(Dispatchers.Main.immediate) {
            val title = getResString(R.string.my_rights_all_label)
            // At 0 the button shows its plain label, is enabled again with its normal background,
            // and the close icon reappears.
            if (time == 0) {
                mBinding.actionButton.apply {
                    text = title
                    isEnabled = true
                    setBackgroundColor(getColor(R.color.ds_selector_button_background))
                }
                mBinding.icon.setVisible()
                return@launch
            }
            // For time 3 the button reads the label followed by "(3秒)".
            mBinding.actionButton.text = "$title(${time}秒)"
        }
    }

    companion object {
        fun newInstance(param: MyRightsRuleParam): MyRightsRuleDialog {
            val dialog = MyRightsRuleDialog()
            val bundle = Bundle()
            // onCreate reads the param from this bundle under the "params" key.
            with(IntentExtras) { bundle.putParcelableToBundle(param) }
            dialog.arguments = bundle
            return dialog
        }
    }
}
