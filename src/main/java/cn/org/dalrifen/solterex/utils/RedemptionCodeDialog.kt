package cn.org.dalrifen.solterex.utils

import cn.org.dalrifen.solterex.view.activity.BaseActivity

/**
 * 兑换码输入的对话框
 *
 * The same dialog as [InputExchangeCodeDialogManager] (dlg_input_code: cancel, code input, confirm,
 * inline failure text; the exchange request; the dialog stays open on failure and closes on
 * success before the callback runs), under the name and callback the course and payment pages use.
 */
class RedemptionCodeDialog(val activity: BaseActivity, private val type: Int,
                           private val time: Long, private val exchangeCallback: ExchangeCallback) {
    private val dialog = InputExchangeCodeDialogManager(activity, type, time,
            object : InputExchangeCodeDialogManager.ExchangeCallback {
                override fun exchangeSuccess() {
                    exchangeCallback.onExchanged()
                }
            })

    fun setCode(code: String) {
        dialog.setExchangeCode(code)
    }

    fun show() {
        dialog.show()
    }

    fun interface ExchangeCallback {
        fun onExchanged()
    }
}
