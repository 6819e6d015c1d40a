/*
 * FormatPhoneTextWatcher calls this after the phone field changes, and it recomputes two controls.
 * The send-code label is enabled whenever phoneNumber has 11 characters, and the confirm button
 * additionally needs a trimmed code of at least four characters. For example, an 11-digit phone
 * with code "12" enables only the label.
 */
package cn.org.dalrifen.solterex.login

import android.text.Editable
import android.widget.EditText

import cn.org.dalrifen.solterex.utils.FormatPhoneTextWatcher
import cn.org.dalrifen.solterex.view.customview.DSButton

class PhoneTextWatcherListener(
    private val codeField: EditText,
    private val activity: LoginByWechatBindPhoneActivity,
    private val confirmButton: DSButton
) : FormatPhoneTextWatcher.AfterTextChangeListener {
    override fun afterTextChanged(s: Editable?) {
        val code: String = codeField.getText().toString().trim { it <= ' ' }
        val phoneNumberLegal: Boolean = activity.phoneNumber.length == 11
        confirmButton.isEnabled = (
                phoneNumberLegal
                && code.length >= 4)
        activity.binding.tvClickLabel.isEnabled = phoneNumberLegal
    }
}
