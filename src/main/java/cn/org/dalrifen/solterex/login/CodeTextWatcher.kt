/*
 * Runs after each edit of the code field and enables the confirm button only when the untrimmed
 * code has at least four characters and the activity's space-stripped phoneNumber is exactly 11
 * characters long. PhoneTextWatcherListener applies a matching rule from the phone side, so either
 * field can turn the button on or off.
 */
package cn.org.dalrifen.solterex.login

import android.text.Editable
import android.text.TextWatcher

import cn.org.dalrifen.solterex.view.customview.DSButton

class CodeTextWatcher(private val confirmButton:DSButton, private val activity:LoginByWechatBindPhoneActivity) :
    TextWatcher {
    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
    }

    override fun afterTextChanged(s: Editable?) {
        //判断登录按钮是否点击
        confirmButton.isEnabled = (
                // 验证码不为空 而且不少于4位
                s != null && s.isNotEmpty() && s.toString().length >= 4
                // 手机号码符合标准
                && activity.phoneNumber.length == 11)
    }
}
