/*
 * Checks whether the signed-in user meets the identity, profile and department requirements
 * attached to a piece of content. When a requirement is unmet, it shows a list dialog that leads
 * to login, registration or the identity steps. queryAuthFlags builds a result bit mask from the
 * user's type, verification state, phone and department match, and relies on calcAuthFlags,
 * getAuthTypeMask and hasRequiredInfo for the type and profile-field checks.
 * showAuthDialogForFlags turns that mask into at most one dialog. An AuthLimitDialog instance
 * keeps its constructor's requirements and the dialog it is showing, so isValid can re-check and
 * refresh that dialog. parseAuthLimitDepartments produces the department map and item list that
 * the constructor takes.
 */
package app.recommend

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Handler
import androidx.appcompat.app.AlertDialog
import ext.getString4
import app.dialog2.DialogHelper
import app.dialog2.DialogHelper.DialogCallback
import cn.org.dalrifen.solterex.utils.ToastHelper
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.article.detail.bean.AuthLimitDepartment
import cn.org.dalrifen.solterex.article.detail.bean.AuthLimitDepartmentChild
import cn.org.dalrifen.solterex.utils.ActivityStack
import cn.org.dalrifen.solterex.utils.ChineseNumberUtil
import cn.org.dalrifen.solterex.utils.JsonUtils
import cn.org.dalrifen.solterex.utils.UserSessionHelper
import cn.org.dalrifen.solterex.view.activity.AuthModel
import cn.org.dalrifen.solterex.view.activity.AuthStep1Activity
import cn.org.dalrifen.solterex.view.activity.LoginActivityNew
import cn.org.dalrifen.solterex.view.activity.RegisterSelectActivity
import cn.org.dalrifen.solterex.view.activity.SelectDepartmentIdentityParam
import cn.org.dalrifen.solterex.view.activity.launchActivityOf
import identity.IdentityList
import kotlin.jvm.JvmStatic

/**
 * Holds one content item's requirements: allowedDepartments maps a user type to the department ids
 * allowed for it, and authItems is the list shown inside every dialog. No check is made at
 * construction; isValid or showDialog must be called to evaluate.
 */
class AuthLimitDialog(
    val activity: Activity?,
    val authType: Int,
    val authTarget: String?,
    val authTargetId: String?,
    val needFlags: Int,
    val authLimit: String?,
    val allowedDepartments: Map<Int, List<Long>>?,
    val authItems: List<IdentityList>?
) {

    /**
     * Used only to post the delayed dismissal of a replaced dialog; dismiss() clears its queue so
     * no stale dismissal runs later.
     */
    private val handler: Handler = Handler()
    /**
     * The dialog currently on screen for this instance, or null; showDialog swaps it, and isValid
     * reads isShowing on it to decide whether to refresh.
     */
    private var dialog: AlertDialog? = null

    /**
     * True when at least one requirement is unmet, that is when the first element of
     * queryAuthFlags is non-zero. Reading it has a side effect: if a dialog is showing, it is
     * rebuilt for the new flags, so a user returning from login or identity steps sees an updated
     * prompt or none.
     */
    val isValid: Boolean
        get() {
            val userInfo = UserSessionHelper.getUserInfo()
            // A null user type looks up key -1, which normally has no entry, so the department
            // list is null.
            val allowDeptList = allowedDepartments?.get(userInfo.type ?: -1)
            // A missing list for the user's type means no department limit, so it counts as a
            // match; a null deptId is compared as -1 and only matches if -1 is listed.
            val isDeptMatched = allowDeptList == null || allowDeptList.contains(userInfo.deptId ?: -1L)
            val queryAuthResult = queryAuthFlags(
                authType,
                authTarget,
                authTargetId,
                needFlags,
                authLimit,
                isDeptMatched
            )
            val hasUnmetRequirement = queryAuthResult.first != 0

            if (dialog?.isShowing == true) {
                showDialog(queryAuthResult.first)
            }

            return hasUnmetRequirement
        }

    /**
     * Cancels any pending delayed dismissal before closing the current dialog, so nothing posted
     * by showDialog fires after this call.
     */
    fun dismiss() {
        handler.removeCallbacksAndMessages(null)
        dialog?.dismiss()
    }

    /**
     * Replaces the current dialog with one built for authFlags, or for freshly queried flags when
     * authFlags is null. It passes hideRegist=false, so the left button only closes the dialog,
     * and forPharma=true.
     */
    fun showDialog(authFlags: Int? = null) {
        val oldDialog = dialog
        // Cleared first so the field only ever holds the dialog returned by this call.
        dialog = null

        val userInfo = UserSessionHelper.getUserInfo()
        val allowDeptList = allowedDepartments?.get(userInfo.type ?: -1)
        val isDeptMatched = allowDeptList == null || allowDeptList.contains(userInfo.deptId ?: -1L)
        val needAuthCode = authFlags ?: (queryAuthFlags(
            authType,
            authTarget,
            authTargetId,
            needFlags,
            authLimit,
            isDeptMatched
        ).first)

        val result = showAuthDialogForFlags(
            activity,
            needAuthCode,
            needFlags,
            authTarget,
            authTargetId,
            authLimit,
            authItems,
            false,
            true
        )
        dialog = result.second

        // When no requirement remains (flags 0), no new dialog exists, so the old one is closed at
        // once.
        if (dialog == null) {
            oldDialog?.dismiss()
        }

        // When a replacement exists, the old dialog stays up 100 ms behind the new one so the
        // screen is never empty during the swap; this dismissal is posted in the no-replacement
        // case too.
        oldDialog?.let {
            handler.postDelayed({ it.dismiss() }, 100)
        }
    }

    companion object {
        /**
         * Result bits returned in the first element of queryAuthFlags; showAuthDialogForFlags
         * tests them in a fixed priority order.
         */
        const val RESULT_NONE = 0
        const val RESULT_TYPE_MISMATCH = 1 shl 0
        const val RESULT_NOT_SUPPORTED = 1 shl 1
        const val RESULT_NEED_TITLE = 1 shl 2
        const val RESULT_NEED_HOSPITAL = 1 shl 4
        const val RESULT_NEED_NAME = 1 shl 5
        const val RESULT_NEED_EDUCATION = 1 shl 6
        const val RESULT_NEED_INFO = 1 shl 7

        /**
         * Bits of the target mask parsed from authTarget; each TYPEn_FLAG belongs to user type n
         * in getAuthTypeMask.
         */
        const val TYPE1_FLAG = 1 shl 6
        const val TYPE2_FLAG = 1 shl 2
        const val TYPE3_FLAG = 1 shl 3
        const val TYPE4_FLAG = 1 shl 5
        const val TYPE5_FLAG = 1 shl 1
        const val TYPE6_FLAG = 1 shl 0
        const val TYPE7_FLAG = 1 shl 4

        /**
         * Bits of the required-info mask checked by hasRequiredInfo. They reuse positions of the
         * type and result bits (EDUCATION_FLAG and TYPE1_FLAG are both 64), so each family is only
         * ever tested against its own mask.
         */
        const val NAME_FLAG = 1 shl 8
        const val EDUCATION_FLAG = 1 shl 6
        const val HOSPITAL_FLAG = 1 shl 4
        const val DEPARTMENT_FLAG = 1 shl 3
        const val TITLE_FLAG = 1 shl 2
        const val SCHOOL_FLAG = 1 shl 1
        const val MAJOR_FLAG = 1 shl 0

        const val NEED_TYPE_KEY = "needType"
        const val NEED_INFO_KEY = "needInfo"
        const val NEED_AUTH_KEY = "needAuth"
        const val NEED_AUTH_TYPE_KEY = "needAuthType"

        /**
         * Returns Triple(result bits, required info mask, type flag), all zero when the user's
         * type is 9, vFlag is 1 or authType is not 1. Example: a user of type 2 with authTarget
         * parsing to 64 gets RESULT_NEED_NAME (32) from calcAuthFlags, because 64 and TYPE2_FLAG 4
         * share no bit; with needFlags 1 and a bound phone, that bit also adds
         * RESULT_NEED_EDUCATION, giving 96.
         */
        @JvmStatic
        fun queryAuthFlags(
            authType: Int,
            authTarget: String?,
            authTargetId: String?,
            needFlags: Int,
            authLimit: String?,
            isDeptMatched: Boolean
        ): Triple<Int, Int, Int> {
            // Reads DSApplication.userInfo, while isValid and showDialog read
            // UserSessionHelper.getUserInfo() for the department match; both must reflect the same
            // session for a consistent answer.
            val userInfo = DSApplication.userInfo
            var result = RESULT_NONE
            var requiredInfo = RESULT_NONE
            var needAuthType = RESULT_NONE
            if (userInfo.type != 9 &&
                userInfo.vFlag != 1 &&
                authType == 1) {
                val authTypeResult = calcAuthFlags(authTarget, authTargetId)
                result = authTypeResult.first
                requiredInfo = authTypeResult.second
                needAuthType = authTypeResult.third

                // needFlags 1 adds the phone and verification checks; a missing phone takes
                // precedence and skips the verification test.
                if (needFlags == 1) {
                    if (userInfo.phone.isNullOrEmpty()) {
                        //没有绑定手机号
                        result = result or RESULT_NEED_HOSPITAL
                    } else {
                        //开通资格必须是认证通过的用户
                        if (result and RESULT_NEED_NAME != 0 ||
                            !UserSessionHelper.isAuthenticated() ||
                            !isDeptMatched) {
                            result = result or RESULT_NEED_EDUCATION
                        }
                    }
                }
            }
            return Triple(result, requiredInfo, needAuthType)
        }

        /**
         * Shows one dialog for the highest-priority set bit: NEED_TITLE, then NEED_HOSPITAL,
         * NEED_EDUCATION, NEED_NAME and NEED_INFO. The first element is true whenever a branch
         * matched, even if its dialog came back null. Flags with only RESULT_TYPE_MISMATCH or
         * RESULT_NOT_SUPPORTED set match no branch and return false. Example: 96 (NEED_NAME plus
         * NEED_EDUCATION) shows the AuthStep1 dialog.
         */
        @JvmStatic
        fun showAuthDialogForFlags(
            activity: Activity?,
            authFlags: Int,
            needFlags: Int,
            authTarget: String?,
            authTargetId: String?,
            authLimit: String?,
            authItems: List<IdentityList>?,
            hideRegist: Boolean = true,
            forPharma: Boolean = false
        ): Pair<Boolean, AlertDialog?> {
            // needFlags is passed as getDialogMessage's authFlags. The text and button are
            // computed up front but used only by the NEED_NAME branch.
            val message = getDialogMessage(activity, needFlags, authTarget, authTargetId)
            var dialog: AlertDialog? = null
            val result = when {
                authFlags and RESULT_NEED_TITLE != 0 -> {
                    dialog = showNeedInfoDialog(activity, authTarget, hideRegist, forPharma, authItems)
                    true
                }
                authFlags and RESULT_NEED_HOSPITAL != 0 -> {
                    dialog = showLoginDialog(activity, authTarget, authTargetId, authLimit,
                        hideRegist, forPharma, authItems)
                    true
                }
                authFlags and RESULT_NEED_EDUCATION != 0 -> {
                    dialog = showAuthStep1Dialog(activity, authTarget, authItems, hideRegist, forPharma)
                    true
                }
                authFlags and RESULT_NEED_NAME != 0 -> {
                    dialog = showRegisterSelectDialog(activity, authTarget, authTargetId,
                        message.first, message.second, hideRegist, forPharma, authItems)
                    true
                }
                authFlags and RESULT_NEED_INFO != 0 -> {
                    // Recomputes the type result from authTarget and authTargetId, because the
                    // incoming flags carry only the result bits.
                    val oldAuthTypeResult = calcAuthFlags(authTarget, authTargetId)
                    dialog = showOldAuthStep1Dialog(activity, oldAuthTypeResult.third, authTarget,
                        hideRegist, forPharma, authItems)
                    true
                }
                else -> false
            }
            return Pair(result, dialog)
        }

        /**
         * Returns true when the user is NOT logged in, after starting the login screen from
         * whatever activity is on top of ActivityStack; callers continue their own navigation only
         * on false.
         */
        private fun checkLoginAndRedirect(): Boolean {
            var isLogin = UserSessionHelper.isLoggedIn()
            if (!isLogin) {
                val activity = ActivityStack.getInstance().topActivity
                LoginActivityNew.start(activity)
            }
            return !isLogin
        }

        private fun showNeedInfoDialog(
            activity: Activity?,
            authTarget: String?,
            hideRegist: Boolean,
            forPharma: Boolean,
            authItems: List<IdentityList>?
        ): AlertDialog? {
            // The right button text depends on forPharma; 0 is passed when forPharma is false.
            val positiveBtn = if (forPharma) 2131756017 else 0
            return DialogHelper.showListDialog(
                activity,
                getNeedMessage(activity, authTarget, true),
                authItems,
                R.string.dialog_msg_auth_profile,
                positiveBtn,
                object : DialogCallback() {
                    // The left-button rule is the same in every dialog builder: with hideRegist
                    // the hosting activity is finished, otherwise only the dialog closes.
                    override fun onLeftClick(dialog: DialogInterface?) {
                        if (hideRegist) {
                            activity?.finish()
                        } else {
                            dialog?.dismiss()
                        }
                    }

                    // This dialog's right button only closes it and starts no navigation.
                    override fun onRightClick(dialog: DialogInterface?) {
                        dialog?.dismiss()
                    }
                },
                forPharma
            )
        }

        private fun showLoginDialog(
            activity: Activity?,
            authTarget: String?,
            authTargetId: String?,
            authLimit: String?,
            hideRegist: Boolean = true,
            forPharma: Boolean = false,
            authItems: List<IdentityList>?
        ): AlertDialog? {
            return DialogHelper.showListDialog(
                activity,
                getNeedMessage(activity, authTarget),
                authItems,
                R.string.dialog_msg_auth_profile,
                R.string.register,
                object : DialogCallback() {
                    override fun onLeftClick(dialog: DialogInterface?) {
                        if (hideRegist) {
                            activity?.finish()
                        } else {
                            dialog?.dismiss()
                        }
                    }

                    // Only sends a logged-out user to login; a logged-in user gets no action, and
                    // the dialog stays open either way.
                    override fun onRightClick(dialog: DialogInterface?) {
                        if (activity != null) {
                            checkLoginAndRedirect()
                        }
                    }
                },
                forPharma
            )
        }

        /**
         * True only when the string has at least two characters and the one at index 1 is '0';
         * null or shorter input gives false.
         */
        fun isSecondCharZero(value: String?): Boolean {
            return if (value != null && value.length > 1) {
                value[1] == '0'
            } else {
                false
            }
        }

        /**
         * True for null, empty or all-'0' text, false once any other character appears; for
         * example "000" gives true and "010" gives false. It inspects the raw characters, not the
         * parsed number.
         */
        private fun isAllZero(value: String?): Boolean {
            if (value.isNullOrEmpty()) {
                return true
            }
            var ch: Char? = null
            for (i in value.indices) {
                if (value[i] != '0') {
                    ch = value[i]
                    break
                }
            }
            return ch == null
        }

        private fun showAuthStep1Dialog(
            activity: Activity?,
            authTarget: String?,
            authItems: List<IdentityList>?,
            hideRegist: Boolean = true,
            forPharma: Boolean = false
        ): AlertDialog? {
            return DialogHelper.showListDialog(
                activity,
                getNeedMessage(activity, authTarget),
                authItems,
                R.string.dialog_msg_auth_profile,
                R.string.register,
                object : DialogCallback() {
                    override fun onLeftClick(dialog: DialogInterface?) {
                        if (hideRegist) {
                            activity?.finish()
                        } else {
                            dialog?.dismiss()
                        }
                    }

                    // AuthStep1Activity opens only for a logged-in user; a logged-out one is sent
                    // to login instead.
                    override fun onRightClick(dialog: DialogInterface?) {
                        if (!checkLoginAndRedirect()) {
                            AuthStep1Activity.start(activity, authTarget)
                            activity?.overridePendingTransition(R.anim.animation_ente_not, R.anim.activity_out_down)
                        }
                    }
                },
                forPharma
            )
        }

        private fun showOldAuthStep1Dialog(
            activity: Activity?,
            needAuthType: Int,
            authTarget: String?,
            hideRegist: Boolean = true,
            forPharma: Boolean = false,
            authItems: List<IdentityList>?
        ): AlertDialog? {
            return DialogHelper.showListDialog(
                activity,
                getAuthTipMessage(activity, authTarget),
                authItems,
                R.string.dialog_msg_auth_profile,
                R.string.go_auth,
                object : DialogCallback() {
                    override fun onLeftClick(dialog: DialogInterface?) {
                        if (hideRegist) {
                            activity?.finish()
                        } else {
                            dialog?.dismiss()
                        }
                    }

                    override fun onRightClick(dialog: DialogInterface?) {
                        if (!checkLoginAndRedirect()) {
                            AuthStep1Activity.start(activity, authTarget)
                            activity?.overridePendingTransition(R.anim.animation_ente_not, R.anim.activity_out_down)
                        }
                    }
                },
                forPharma
            )
        }

        /**
         * Returns null without showing anything when authTarget is null or empty (after a toast)
         * or when activity is null, so showAuthDialogForFlags may report true with no dialog.
         */
        private fun showRegisterSelectDialog(
            activity: Activity?,
            authTarget: String?,
            authTargetId: String?,
            message: String?,
            buttonText: Int,
            hideRegist: Boolean = true,
            forPharma: Boolean = false,
            authItems: List<IdentityList>?
        ): AlertDialog? {
            if (authTarget.isNullOrEmpty()) {
                ToastHelper.show(R.string.err_invalid_auth_params)
                return null
            }
            if (activity == null) {
                return null
            }

            return DialogHelper.showListDialog(
                activity,
                message,
                authItems,
                R.string.dialog_msg_auth_profile,
                buttonText,
                object : DialogCallback() {
                    override fun onLeftClick(dialog: DialogInterface?) {
                        if (hideRegist) {
                            activity.finish()
                        } else {
                            dialog?.dismiss()
                        }
                    }

                    // A logged-in user opens RegisterSelectActivity with an AuthModel built from
                    // authTargetId and authTarget.
                    override fun onRightClick(dialog: DialogInterface?) {
                        if (!checkLoginAndRedirect()) {
                            activity?.launchActivityOf(RegisterSelectActivity::class.java,
                                SelectDepartmentIdentityParam(2, 3, AuthModel(authTargetId, authTarget)))
                        }
                    }
                },
                forPharma
            )
        }

        /**
         * Picks the text and right-button label for the register-select dialog: the "need" text
         * with the register button when authFlags is 1, the auth tip with go_auth when
         * authTargetId parses to non-zero, and otherwise the missing-field text.
         */
        private fun getDialogMessage(
            context: Context?,
            authFlags: Int,
            authTarget: String?,
            authTargetId: String?
        ): Pair<String, Int> {
            if (authFlags == 1) {
                return Pair(getNeedMessage(context, authTarget), R.string.register)
            } else if (ChineseNumberUtil.parseIntValue(authTargetId) != 0) {
                return Pair(getAuthTipMessage(context, authTarget), R.string.go_auth)
            } else {
                return Pair(getNeedFieldMessage(context, authTarget), 2131755483)
            }
        }

        /**
         * Returns Triple(result, needAuthType, requiredInfo). Nothing is required when authTarget
         * parses to 0 or less. If the user's type has no mask or its flag is not among the target
         * bits, the result is RESULT_NEED_NAME. If the flag matches but a required field is empty,
         * it is RESULT_NEED_INFO.
         */
        private fun calcAuthFlags(
            authTarget: String?,
            authTargetId: String?
        ): Triple<Int, Int, Int> {
            val targetFlags = ChineseNumberUtil.parseIntValue(authTarget)
            var result = 0
            var requiredInfo = 0
            var needAuthType = 0
            // Example: a user of type 2 with authTarget 4 and authTargetId 260 gets mask Pair(4,
            // 260 and 276 = 260), meaning name and title are required; an empty title yields
            // RESULT_NEED_INFO (128).
            if (targetFlags > 0) {
                val authTypeResult =
                    getAuthTypeMask(ChineseNumberUtil.parseIntValue(authTargetId))
                if (authTypeResult != null) {
                    needAuthType = authTypeResult.first
                    requiredInfo = authTypeResult.second
                    if (targetFlags and authTypeResult.first != 0) {
                        if (!hasRequiredInfo(authTypeResult.second)) {
                            result = result or RESULT_NEED_INFO
                        }
                    } else {
                        result = result or RESULT_NEED_NAME
                    }
                } else {
                    result = result or RESULT_NEED_NAME
                }
            }
            return Triple(result, needAuthType, requiredInfo)
        }

        /**
         * Checks each field named in requiredInfo against DSApplication.userInfo and returns false
         * at the first null or empty one; a mask of 0 always passes.
         */
        private fun hasRequiredInfo(requiredInfo: Int): Boolean {
            if (requiredInfo and NAME_FLAG != 0) {
                if (DSApplication.userInfo.name.isNullOrEmpty()) {
                    return false
                }
            }
            if (requiredInfo and EDUCATION_FLAG != 0) {
                if (DSApplication.userInfo.education.isNullOrEmpty()) {
                    return false
                }
            }
            if (requiredInfo and HOSPITAL_FLAG != 0) {
                if (DSApplication.userInfo.hospital.isNullOrEmpty()) {
                    return false
                }
            }
            if (requiredInfo and DEPARTMENT_FLAG != 0) {
                if (DSApplication.userInfo.department.isNullOrEmpty()) {
                    return false
                }
            }
            if (requiredInfo and TITLE_FLAG != 0) {
                if (DSApplication.userInfo.title.isNullOrEmpty()) {
                    return false
                }
            }
            if (requiredInfo and SCHOOL_FLAG != 0) {
                if (DSApplication.userInfo.school.isNullOrEmpty()) {
                    return false
                }
            }
            if (requiredInfo and MAJOR_FLAG != 0) {
                if (DSApplication.userInfo.major.isNullOrEmpty()) {
                    return false
                }
            }
            return true
        }

        // Maps the current user's type to its type flag and the info fields it has to fill in
        private fun getAuthTypeMask(type: Int): Pair<Int, Int>? {
            // The type argument is the requested info mask; it is intersected with the fields
            // valid for that user type, so unrelated bits drop out. For type 5, 0x1FF becomes
            // 256+64+2+1 = 323. Any user type outside 1 to 7, including null, yields null.
            when (DSApplication.userInfo.type) {
                1 -> return Pair(TYPE1_FLAG, type and (NAME_FLAG or HOSPITAL_FLAG or DEPARTMENT_FLAG or TITLE_FLAG))
                2 -> return Pair(TYPE2_FLAG, type and (NAME_FLAG or HOSPITAL_FLAG or TITLE_FLAG))
                3 -> return Pair(TYPE3_FLAG, type and (NAME_FLAG or HOSPITAL_FLAG or TITLE_FLAG))
                4 -> return Pair(TYPE4_FLAG, type and (NAME_FLAG or HOSPITAL_FLAG or DEPARTMENT_FLAG or TITLE_FLAG))
                5 -> return Pair(TYPE5_FLAG, type and (NAME_FLAG or EDUCATION_FLAG or SCHOOL_FLAG or MAJOR_FLAG))
                6 -> return Pair(TYPE6_FLAG, type and (NAME_FLAG or HOSPITAL_FLAG or TITLE_FLAG))
                7 -> return Pair(TYPE7_FLAG, type and (NAME_FLAG or HOSPITAL_FLAG or DEPARTMENT_FLAG or TITLE_FLAG))
            }
            return null
        }

        /**
         * With needInfo the info template is used. Otherwise an all-zero or empty authTarget gives
         * a generic selection prompt, and anything else gives the "need" template filled with type
         * names. A null context gives "" on every path.
         */
        private fun getNeedMessage(
            context: Context?,
            authTarget: String?,
            needInfo: Boolean = false
        ): String {
            if (needInfo) {
                return context?.getString(R.string.dialog_msg_auth_need_info, getMissingInfoNames(context,
                    authTarget)) ?: ""
            } else if (isAllZero(authTarget)) {
                return context?.getString(R.string.auth_tip_select_auth_info) ?: ""
            } else {
                return context?.getString(R.string.dialog_msg_auth_need, getMissingInfoNames(context,
                    authTarget)) ?: ""
            }
        }

        /**
         * Same split as getNeedMessage: the no-auth text for an all-zero target, otherwise the
         * need-auth template listing the matching type names.
         */
        private fun getAuthTipMessage(context: Context?, authTarget: String?): String {
            if (isAllZero(authTarget)) {
                return context?.getString(R.string.auth_tip_no_auth) ?: ""
            } else {
                return context?.getString(R.string.auth_tip_need_auth, getMissingInfoNames(context,
                    authTarget)) ?: ""
            }
        }

        private fun getNeedFieldMessage(context: Context?, authTarget: String?): String {
            return context?.getString(R.string.dialog_msg_auth_need_msg, getMissingInfoNames(context,
                authTarget)) ?: ""
        }

        /**
         * Appends, in the order 1, 4, 7, 3, 2, 5, the type number followed by the v_type text for
         * each TYPE flag set in the parsed authTarget; TYPE6 is never listed. Example: 68 (64|4)
         * yields "1", v_type, "2", v_type, less the final character. A null context or no set
         * flags gives "".
         */
        fun getAuthTypeNames(context: Context?, authTarget: String?): String {
            context ?: return ""
            val builder: StringBuilder = StringBuilder()
            val flags = ChineseNumberUtil.parseIntValue(authTarget)
            if (flags and TYPE1_FLAG == TYPE1_FLAG) {
                builder.append(1).append(context.getString(R.string.v_type))
            }
            if (flags and TYPE4_FLAG == TYPE4_FLAG) {
                builder.append(4).append(context.getString(R.string.v_type))
            }
            if (flags and TYPE7_FLAG == TYPE7_FLAG) {
                builder.append(7).append(context.getString(R.string.v_type))
            }
            if (flags and TYPE3_FLAG == TYPE3_FLAG) {
                builder.append(3).append(context.getString(R.string.v_type))
            }
            if (flags and TYPE2_FLAG == TYPE2_FLAG) {
                builder.append(2).append(context.getString(R.string.v_type))
            }
            if (flags and TYPE5_FLAG == TYPE5_FLAG) {
                builder.append(5).append(context.getString(R.string.v_type))
            }
            // Drops the final character of the last appended v_type text.
            if (builder.isNotEmpty()) {
                builder.deleteCharAt(builder.length - 1)
            }
            return builder.toString()
        }

        /**
         * Returns Pair(department map, display items), both empty when needDept is false, authType
         * is 0, authLimit is null or empty, the JSON fails to parse, or it has no data list. Only
         * area types 1, 2, 3, 4 and 7 are read; others are skipped.
         */
        fun parseAuthLimitDepartments(
            needDept: Boolean,
            authLimit: String?,
            authType: Int
        ): Pair<Map<Int, List<Long>>, List<IdentityList>> {
            val departments: MutableMap<Int, MutableList<Long>> = LinkedHashMap()
            val authItems: MutableList<IdentityList> = ArrayList()
            if (!needDept || authType == 0 || authLimit.isNullOrEmpty())
                return Pair(departments, authItems)

            val data =
                try {
                    JsonUtils.gson.fromJson(authLimit, AuthLimitDepartment::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            if (data == null || data.data == null)
                return Pair(departments, authItems)

            // Shared scratch buffer that collectChildIds clears and refills for each child label.
            var content = StringBuilder()
            for (area in data.data!!) {
                when (area.type) {
                    1, 2, 3, 4, 7 -> {
                        val areaList = IdentityList(area.text ?: "")
                        val strList = areaList.list
                        // A null or true checked value means the whole area is open: it gets a
                        // no_limit item and no map entry, so isValid treats that user type as
                        // matched.
                        if (area.checked != false) {
                            strList.add(getString4(R.string.no_limit))
                        } else {
                            val allowDepts: MutableList<Long> = ArrayList()
                            // A restricted area maps its type to the collected ids; if it has no
                            // children the list stays empty and no department matches. A later
                            // area with the same type replaces this entry.
                            departments[area.type] = allowDepts
                            collectChildIds(area.children, allowDepts, strList, content)
                        }
                        // Areas with nothing to display are left out of authItems even when they
                        // add a map entry.
                        if (strList.isNotEmpty()) {
                            authItems.add(areaList)
                        }
                    }
                }
            }

            return Pair(departments, authItems)
        }

        /**
         * Same bit walk as getAuthTypeNames but with one resource string per flag, including
         * TYPE6, each followed by cut_off. The final deleteCharAt removes only the last character
         * of the trailing cut_off text.
         */
        private fun getMissingInfoNames(context: Context?, authTarget: String?): String {
            context ?: return ""
            val builder = StringBuilder()
            val flags = ChineseNumberUtil.parseIntValue(authTarget)
            if ((flags and TYPE1_FLAG) == TYPE1_FLAG) {
                builder.append(context.getString(2131755284)).append(context.getString(R.string.cut_off))
            }

            if (flags and TYPE4_FLAG == TYPE4_FLAG) {
                builder.append(context.getString(2131755289)).append(context.getString(R.string.cut_off))
            }

            if (flags and TYPE7_FLAG == TYPE7_FLAG) {
                builder.append(context.getString(2131755288)).append(context.getString(R.string.cut_off))
            }

            if (flags and TYPE3_FLAG == TYPE3_FLAG) {
                builder.append(context.getString(2131755292)).append(context.getString(R.string.cut_off))
            }

            if (flags and TYPE2_FLAG == TYPE2_FLAG) {
                builder.append(context.getString(2131755281)).append(context.getString(R.string.cut_off))
            }

            if (flags and TYPE5_FLAG == TYPE5_FLAG) {
                builder.append(context.getString(2131755295)).append(context.getString(R.string.cut_off))
            }

            if (flags and TYPE6_FLAG == TYPE6_FLAG) {
                builder.append(context.getString(2131755290)).append(context.getString(R.string.cut_off))
            }

            if (builder.isNotEmpty()) {
                builder.deleteCharAt(builder.length - 1)
            }

            return builder.toString()
        }

        /**
         * Adds each child's id and the ids of its direct children, one level only, to ids, and one
         * display line per child to checkItems. A child without sub-items shows just its text;
         * otherwise it shows "text：a、b", with the last 、 removed. A null children list adds
         * nothing.
         */
        private fun collectChildIds(
            children: List<AuthLimitDepartmentChild>?,
            ids: MutableList<Long>,
            checkItems: MutableList<String>?,
            label: StringBuilder?
        ) {
            if (children == null) return
            for (item in children) {
                ids.add(item.id)
                label?.clear()
                label?.append(item.text)
                if (item.children.isNullOrEmpty()) {
                    // toString copies the shared label, so the next clear does not change items
                    // already added.
                    checkItems?.add(label.toString())
                } else {
                    label?.append("：")
                    for (dept in item.children!!) {
                        ids.add(dept.id)
                        label?.append(dept.text)?.append("、")
                    }
                    label?.deleteCharAt(label.lastIndex)
                    checkItems?.add(label.toString())
                }
            }
        }
    }
}
