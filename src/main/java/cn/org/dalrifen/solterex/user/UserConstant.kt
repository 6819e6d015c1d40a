/*
 * Holds user-type codes, the cache file name for the focus list and a three-valued privacy state.
 * The state is read from SharedPreferencesCache when the object first initializes. It changes only
 * through agreePrivacy or disAgreePrivacy, which both go through updatePrivacyState to post an
 * optional ChangeAgreementEvent and persist the value. Agreeing also registers push for the
 * activity on top of the stack.
 */
package cn.org.dalrifen.solterex.user

import android.app.Activity

import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.engine.cache.SharedPreferencesCache
import cn.org.dalrifen.solterex.flutter.ChangeAgreementEvent
import cn.org.dalrifen.solterex.net.push.PushManager
import cn.org.dalrifen.solterex.utils.EventUitl
import cn.org.dalrifen.solterex.utils.ActivityStack

import kotlin.jvm.JvmStatic

object UserConstant {
    const val USER_TYPE_NORMAL = 0
    const val USER_TYPE_AUTH   = 1
    const val USER_TYPE_EXPERT = 2
    const val USER_TYPE_ORGANIZATION = 3

    /**
     * 关注列表的缓存文件名称
     */
    const val  CACHE_FILE_NAME = "allFocusList"

    private const val PRIVACY_STATE_UNSET = 0
    private const val PRIVACY_STATE_DISAGREED = 1
    private const val PRIVACY_STATE_AGREED = 2

    private var privacyState = PRIVACY_STATE_UNSET

    /**
     * An unchanged state returns early, so repeated calls neither re-post the event nor rewrite
     * preferences. The event carries true only for PRIVACY_STATE_AGREED.
     */
    private fun updatePrivacyState(newState: Int, isDispatchEvent: Boolean) {
        if (privacyState == newState) {
            return
        }
        privacyState = newState
        if (isDispatchEvent) {
            val event = ChangeAgreementEvent(newState == PRIVACY_STATE_AGREED)
            EventUitl.post(event)
        }
        SharedPreferencesCache.putIntConfigKey(getPrivacyStateKey(), newState)
    }

    private fun getPrivacyStateKey(): String {
        return DSApplication.mCtx.getString(R.string.privacy_state)
    }

    init {
        loadPrivacyState()
    }

    private fun loadPrivacyState() {
        privacyState = SharedPreferencesCache.getIntConfigKey(getPrivacyStateKey(), PRIVACY_STATE_UNSET)
        if (privacyState != PRIVACY_STATE_UNSET) {
            return
        }
        // Reached only when nothing is stored. A stored false for is_show_privacy (default true)
        // counts as agreement, so agreePrivacy runs during init, posting the event, persisting
        // AGREED and registering push.
        val isShowPrivacyInit = SharedPreferencesCache.getBooleanConfigKey("is_show_privacy", true)
        if (!isShowPrivacyInit) {
            agreePrivacy()
        }
    }

    @JvmStatic
    fun isAgreePrivacy(): Boolean {
        return privacyState == PRIVACY_STATE_AGREED
    }

    @JvmStatic
    fun isShowPrivacyDialog(): Boolean {
        // True only while no choice is stored, so a stored refusal also hides the dialog.
        return privacyState == PRIVACY_STATE_UNSET
    }

    fun agreePrivacy(isDispatchEvent: Boolean = true) {
        updatePrivacyState(PRIVACY_STATE_AGREED, isDispatchEvent)
        // Push registration is skipped when the stack has no top activity.
        val activity = ActivityStack.getInstance().topActivity
        activity?.let {
            PushManager.getInstance().registerPush(it)
        }
    }

    fun disAgreePrivacy(isDispatchEvent: Boolean = true) {
        updatePrivacyState(PRIVACY_STATE_DISAGREED, isDispatchEvent)
    }
}
