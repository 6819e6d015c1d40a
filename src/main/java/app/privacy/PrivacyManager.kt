/*
 * Keeps the privacy-policy choice as one of three int states. The state is loaded from preferences
 * when the object is first used and written back on each change. Changes go through setState,
 * which ignores repeats, optionally posts an AgreementEvent, and persists under the key read from
 * the privacy_token string resource. Agreeing also collects device info from the top activity.
 */
package app.privacy

import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.utils.ActivityStack
import cn.org.dalrifen.solterex.utils.EventBusHelper
import device.DeviceInfo
import app.flutter.AgreementEvent
import prefs.PreferenceUtils

object PrivacyManager {
    private const val STATE_UNSET = 0
    private const val STATE_REFUSED = 1
    private const val STATE_AGREED = 2
    private const val FOCUS_LIST_KEY = "allFocusList"

    /**
     * Must stay declared before the init block. Kotlin runs initializers in order, so otherwise
     * this default would overwrite what loadState set.
     */
    var privacyState: Int = STATE_UNSET
        private set

    init {
        loadState()
    }

    @JvmStatic
    val isAgreed: Boolean
        get() = privacyState == STATE_AGREED

    /** 检查是否需要显示隐私协议 */
    @JvmStatic
    fun isUnset(): Boolean {
        return privacyState == STATE_UNSET
    }

    /** 同意政策 */
    @JvmOverloads
    fun agreePolicy(sendEvent: Boolean = true) {
        setState(STATE_AGREED, sendEvent)
        // 获取设备信息
        ActivityStack.getInstance().topActivity?.let {
            // Runs on every agreePolicy call, even when the state was already agreed and setState
            // returned early; nothing is collected when there is no top activity.
            DeviceInfo.getInstance().collect(it)
        }
    }

    /** 设置状态 */
    private fun setState(state: Int, sendEvent: Boolean) {
        // A repeated state posts no event and writes nothing.
        if (privacyState == state) return
        privacyState = state
        if (sendEvent) {
            // The event carries the new agreed flag, so a refusal posts false.
            EventBusHelper.post(AgreementEvent(isAgreed))
        }
        PreferenceUtils.putInt(getPolicyText(), state)
    }

    /** 拒绝政策 */
    @JvmOverloads
    fun refusePolicy(sendEvent: Boolean = true) {
        setState(STATE_REFUSED, sendEvent)
    }

    /** 获取保存状态所用的键 */
    private fun getPolicyText(): String {
        return DSApplication.appContext.getString(R.string.privacy_token)
    }

    /** 加载状态 */
    private fun loadState() {
        // A missing stored value reads as unset.
        privacyState = PreferenceUtils.getInt(getPolicyText(), STATE_UNSET)
        if (privacyState == STATE_UNSET) {
            val showPrivacy = PreferenceUtils.getBoolean("is_show_privacy", true)
            // Example: no stored value and is_show_privacy saved as false make the state agreed
            // (2), post the event and persist it, so later loads skip this branch.
            if (!showPrivacy) {
                agreePolicy()
            }
        }
    }
}
