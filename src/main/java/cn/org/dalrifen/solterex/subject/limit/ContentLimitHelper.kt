/*
 * Decides whether the current user may watch a piece of limited content and, when not, shows a
 * dialog that sends them to login, phone binding, authentication, identity change or profile
 * completion. getLimit turns the content's watch settings and the global user info into a bit set
 * of limit flags, using getLimitWhenCheckIdFlag for the identity and profile checks. showLimit
 * then picks one dialog from that bit set in a fixed priority order. getAuthDepartmentData parses
 * the content's department JSON into a per-user-type id map and display lines, which the instance
 * constructor takes as input. An instance keeps those settings: check re-evaluates them and
 * refreshes a dialog already on screen, showLimitDialog swaps dialogs and delays dismissal of the
 * old one, and release drops pending work and the shown dialog.
 */
package cn.org.dalrifen.solterex.subject.limit

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Handler

import androidx.appcompat.app.AlertDialog

import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.article.detail.bean.AuthLimitDepartment
import cn.org.dalrifen.solterex.article.detail.bean.AuthLimitDepartmentChild
import cn.org.dalrifen.solterex.article.detail.bean.AuthLimitDepartmentShowBean
import cn.org.dalrifen.solterex.engine.manager.DialogManager
import cn.org.dalrifen.solterex.engine.manager.ToastManager
import cn.org.dalrifen.solterex.expansion.getStr
import cn.org.dalrifen.solterex.utils.ActivityStack
import cn.org.dalrifen.solterex.utils.JsonUtil
import cn.org.dalrifen.solterex.utils.MathUtil
import cn.org.dalrifen.solterex.utils.UserUtils
import cn.org.dalrifen.solterex.view.activity.AuthStep1Activity
import cn.org.dalrifen.solterex.view.activity.ChangePhoneActivity
import cn.org.dalrifen.solterex.view.activity.LoginActivityNew
import cn.org.dalrifen.solterex.view.activity.AuthModel
import cn.org.dalrifen.solterex.view.activity.RegisterSelectActivity
import cn.org.dalrifen.solterex.view.activity.SelectDepartmentIdentityParam
import cn.org.dalrifen.solterex.view.activity.launchActivityOf

import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * Holds one content item's watch settings. watchAuth must equal 1 for any limit to apply, and
 * watchAuthType and watchAuthInfo are the allowed-identity and required-profile settings read
 * through MathUtil.string2Binary. departmentMap and showDepartmentList are the two halves of
 * getAuthDepartmentData's result. Create it on a thread with a Looper, because mHandler uses the
 * no-argument Handler constructor.
 */
class ContentLimitHelper(val activity: Activity?,
                         val watchAuth: Int, val watchAuthType: String?, val watchAuthInfo: String?,
                         val identityAuth: Int, val identityType: String?,
                         val departmentMap: Map<Int, List<Long>>?, val showDepartmentList: List<AuthLimitDepartmentShowBean>?) {

    /**
     * The limit dialog this instance shows; showLimitDialog replaces it, and check only refreshes
     * it while it is showing.
     */
    private var mDialog: AlertDialog? = null

    /**
     * Runs the delayed dismissal of a replaced dialog; release clears its queue.
     */
    private val mHandler = Handler()

    companion object {

        const val NEED_AUTH = "needAuth"
        const val NEED_TYPE = "needType"
        const val NEED_AUTH_TYPE = "needAuthType"
        const val NEED_INFO = "needInfo"

        // 不限制
        const val NO_LIMIT = 0
        // The public limit bits share values with the private flags below: LIMIT_CHECK_BIND_PHONE
        // and bindPhoneFlag are both 16, and LIMIT_UNAUTH and unauthFlag are both 64. So getLimit
        // can OR private flags into its result, and showLimit can test them under the public
        // names.
        const val CHECK_OTHER = 2
        const val UNABLE_WATCH = 4
        // 手机号为空，需绑定手机号
        const val LIMIT_CHECK_BIND_PHONE = 16
        // 身份不符合
        const val LIMIT_CHECK_ID = 32
        // 资料不完整
        const val LIMIT_CHECK_INFO = 128
        // 未认证
        const val LIMIT_UNAUTH = 64
        const val LIMIT_UNBUY = 1

        // These seven values also serve as identity bits in watchAuthType. Following its comments,
        // getIdentityAllName reads 64 as doctor, 32 nurse, 16 medical technician, 8 pharmacist, 4
        // administration, 2 student and 1 other. maskUserTypeIdentityInfo maps user types onto the
        // same bits.
        private const val unbuyFlag = 1
        private const val otherFlag = 2
        private const val titleFlag = 4
        private const val departmentFlag = 8
        private const val bindPhoneFlag = 16
        private const val checkIdFlag = 32
        private const val unauthFlag = 64

        // Bits of the required-profile set, with values 1, 2, 4, 8, 16, 64 and 256. Each bit names
        // one userInfo field that isInfoOk requires to be non-empty; INFO_PROFESSION is checked
        // against major.
        const val INFO_PROFESSION = 1 shl 0
        const val INFO_SCHOOL = 1 shl 1
        const val INFO_TITLE = 1 shl 2
        const val INFO_DEPARTMENT = 1 shl 3
        const val INFO_HOSPITAL = 1 shl 4
        const val INFO_EDUCATION = 1 shl 6
        const val INFO_NAME = 1 shl 8

        /**
         * return: contentFlag, identityType, informationStatus
         * */
        private fun getLimitWhenCheckIdFlag(identityType: String?, informationStatus: String?): Triple<Int, Int, Int> {
            // Returns (flags, the user's identity bit, the user's required-profile bits). id is
            // the content's allowed-identity bit set. When it is 0 or less, no identity or profile
            // check is made and the result is (0, 0, 0).
            val id = MathUtil.string2Binary(identityType) // 购买可以观看的身份
            var contentFlag = 0 // 符合资质标识
            var maskIdentityType = 0
            var informationAuthStatus = 0
            // id状态为0不管，状态为1才有判断条件
            if (id > 0) {
                // The content's required-profile bits, which are then narrowed to the fields that
                // apply to the user's type.
                val userTypeIdentityInfo = MathUtil.string2Binary(informationStatus) // 完善资料状态
                val tempMaskResult = maskUserTypeIdentityInfo(userTypeIdentityInfo)
                tempMaskResult?.let {
                    maskIdentityType = it.first
                    informationAuthStatus = it.second

                    // Tests whether the user's identity bit is in the allowed set. Example: with
                    // allowed bits 96 and user type 4 the mask is 32, and 96 and 32 is 32, so only
                    // the profile is examined next. With allowed bits 64 the result is 0 and the
                    // flag becomes 32.
                    if (id and maskIdentityType == 0) {
                        contentFlag = checkIdFlag
                    } else {
                        // The profile is checked only after the identity matches, so this method
                        // returns flags 0, 32 or 128, never a mix.
                        if (!isInfoOk(informationAuthStatus)) {
                            contentFlag = LIMIT_CHECK_INFO // 资料未填写的情况
                        }
                    }

                } ?: let {
                    // User types outside 1 to 7 have no identity bit, so they are handled as an
                    // identity mismatch.
                    contentFlag = checkIdFlag
                }


            }

            return Triple(contentFlag, maskIdentityType, informationAuthStatus)
        }

        // Maps the global user type to its identity bit and keeps only the required-profile bits
        // that apply to that type. For example, type 5 keeps profession, school, education and
        // name, while type 2 keeps title, hospital and name. Any other type returns null.
        private fun maskUserTypeIdentityInfo(maskInfo: Int): Pair<Int, Int>? {
            return when (DSApplication.userInfo.type) {
                1 -> Pair(unauthFlag, maskInfo and (INFO_TITLE or INFO_DEPARTMENT or INFO_HOSPITAL or INFO_NAME))
                2 -> Pair(titleFlag, maskInfo and (INFO_TITLE or INFO_HOSPITAL or INFO_NAME))
                3 -> Pair(departmentFlag, maskInfo and (INFO_TITLE or INFO_HOSPITAL or INFO_NAME))
                4 -> Pair(checkIdFlag, maskInfo and (INFO_TITLE or INFO_DEPARTMENT or INFO_HOSPITAL or INFO_NAME))
                5 -> Pair(otherFlag, maskInfo and (INFO_PROFESSION or INFO_SCHOOL or INFO_EDUCATION or INFO_NAME))
                6 -> Pair(unbuyFlag, maskInfo and (INFO_TITLE or INFO_HOSPITAL or INFO_NAME))
                7 -> Pair(bindPhoneFlag, maskInfo and (INFO_TITLE or INFO_DEPARTMENT or INFO_HOSPITAL or INFO_NAME))
                else -> null
            }
        }

        // Computes the limit flags that showLimit reads, plus the identity bit and the masked
        // profile bits from getLimitWhenCheckIdFlag. departmentMatch must be true when the user's
        // department is acceptable.
        @JvmStatic
        fun getLimit(watchAuth: Int, watchAuthType: String?, watchAuthInfo: String?,
                     identityAuth: Int, informationStatus: String?,
                     departmentMatch: Boolean): Triple<Int, Int, Int> {
            val userInfo = DSApplication.userInfo
            // User type 9, vFlag 1, or content whose watchAuth is anything other than 1 is never
            // limited.
            if (userInfo.type == 9 || userInfo.vFlag == 1 || watchAuth != 1) {
                return Triple(NO_LIMIT, 0, 0)
            }

            var (contentFlag, maskIdentityType, informationAuthStatus) = getLimitWhenCheckIdFlag(watchAuthType, watchAuthInfo)

            // identityAuth 1 adds the authentication requirement. A missing phone adds 16 and
            // skips the other checks; otherwise an identity mismatch, failed authentication or a
            // department mismatch adds 64.
            if (identityAuth == 1) {
                if (userInfo.phone.isNullOrEmpty()) {
                    // 手机号为空时需先绑定手机号
                    contentFlag = contentFlag or bindPhoneFlag
                } else if (contentFlag and checkIdFlag != 0 || !UserUtils.isAuthSuccess() || !departmentMatch) {
                    // Example: user type 4 with a phone and allowed bits 64. The identity step
                    // gives 32, which adds 64 here, so the result is 96 and showLimit opens the
                    // authentication dialog.
                    contentFlag = contentFlag or LIMIT_UNAUTH
                }
            }

            return Triple(contentFlag, maskIdentityType, informationAuthStatus)

        }

        // Returns false at the first required field whose userInfo value is null or empty; a bit
        // set of 0 passes. Example: bits 256 or 4 require both name and title.
        fun isInfoOk(informationStatus: Int): Boolean {
            // 名字
            if (informationStatus and INFO_NAME != 0 && DSApplication.userInfo.name.isNullOrEmpty()) {
                return false
            }
            // 学历
            if (informationStatus and INFO_EDUCATION != 0 && DSApplication.userInfo.education.isNullOrEmpty()) {
                return false
            }
            // 医院
            if (informationStatus and INFO_HOSPITAL != 0 && DSApplication.userInfo.hospital.isNullOrEmpty()) {
                return false
            }
            // 专科
            if (informationStatus and INFO_DEPARTMENT != 0 && DSApplication.userInfo.department.isNullOrEmpty()) {
                return false
            }
            // 职称
            if (informationStatus and INFO_TITLE != 0 && DSApplication.userInfo.title.isNullOrEmpty()) {
                return false
            }
            // 学校
            if (informationStatus and INFO_SCHOOL != 0 && DSApplication.userInfo.school.isNullOrEmpty()) {
                return false
            }
            // 职业
            if (informationStatus and INFO_PROFESSION != 0 && DSApplication.userInfo.major.isNullOrEmpty()) {
                return false
            }

            return true
        }

        // Shows at most one dialog for a limit bit set from getLimit, testing bits in the order 4,
        // 16, 64, 32, 128, so a result of 96 shows the authentication dialog, not the identity
        // one. The first value is true whenever a branch matched, even if the dialog came back
        // null. singleBtnCancel makes Cancel finish act instead of dismissing the dialog.
        @JvmStatic
        fun showLimit(act: Activity?, watchAuth: Int,
                      identityAuth: Int, watchAuthType: String?, watchAuthInfo: String?, identityType: String?,
                      departmentMap: List<AuthLimitDepartmentShowBean>?,
                      singleBtnCancel: Boolean = true, singleBtnConfirm: Boolean = false): Pair<Boolean, AlertDialog?> {

            // The tip and button text are used only by the identity-change branch.
            val (limitTip, limitTitle) = resolveTip(act, identityAuth, watchAuthType, watchAuthInfo)

            return when {
                watchAuth and UNABLE_WATCH != 0 -> {
                    Pair(true, showUnableWatchDialog(act, watchAuthType, singleBtnCancel, singleBtnConfirm, departmentMap))
                }
                watchAuth and LIMIT_CHECK_BIND_PHONE != 0 -> {
                    Pair(true, showBindPhoneDialog(act, watchAuthType, watchAuthInfo, identityType, singleBtnCancel, singleBtnConfirm, departmentMap))
                }
                watchAuth and LIMIT_UNAUTH != 0 -> {
                    Pair(true, showAuthDialog(act, watchAuthType, departmentMap, singleBtnCancel, singleBtnConfirm))
                }
                watchAuth and LIMIT_CHECK_ID != 0 -> {
                    Pair(true, showChangeIdDialog(act, watchAuthType, watchAuthInfo, userTypeId = 0, confirmBtnText = null,
                            limitTip = limitTip, limitTitle = limitTitle,
                            singleBtnCancel = singleBtnCancel, singleBtnConfirm = singleBtnConfirm, deparmentMap = departmentMap))
                }
                watchAuth and LIMIT_CHECK_INFO != 0 -> {
                    // Recomputes the user's masked required-profile bits from the content
                    // settings.
                    val maskCompleteInfo = getLimitWhenCheckIdFlag(watchAuthType, watchAuthInfo).third
                    Pair(true, showCompleteInfoDialog(act, maskCompleteInfo, watchAuthType, singleBtnCancel, singleBtnConfirm, departmentMap))
                }

                else -> Pair(false, null)
            }
        }

        // Cancel either finishes act or only dismisses, depending on singleBtnCancel, and Confirm
        // only dismisses. The confirm text is set only when singleBtnConfirm is true; otherwise 0
        // is passed.
        private fun showUnableWatchDialog(act: Activity?, watchAuthType: String?, singleBtnCancel: Boolean, singleBtnConfirm: Boolean, departmentMap: List<AuthLimitDepartmentShowBean>?): AlertDialog? {
            return DialogManager.showContentLimitDialog(act, getLimitTip(act, watchAuthType, true), departmentMap,
                    R.string.cancel, if(singleBtnConfirm) R.string.i_konw else 0,
                    object : DialogManager.ConfirmCancelCallback() {
                        override fun onConfirm(dialog: DialogInterface?) {
                            dialog?.dismiss()
                        }

                        override fun onCancel(dialog: DialogInterface?) {
                            if (singleBtnCancel) {
                                act?.finish()
                            } else {
                                dialog?.dismiss()
                            }
                        }
                    }, singleBtnConfirm)
        }

        private fun showBindPhoneDialog(act: Activity?, watchAuthType: String?, watchAuthInfo: String?,
                                       identityType: String?,
                                       singleBtnCancel: Boolean, singleBtnConfirm: Boolean, departmentMap: List<AuthLimitDepartmentShowBean>?): AlertDialog? {
            return DialogManager.showContentLimitDialog(act, getLimitTip(act, watchAuthType, false), departmentMap,
                    R.string.cancel, R.string.auth_info,
                    object : DialogManager.ConfirmCancelCallback() {
                        // A logged-out user is sent to login instead of the phone change screen.
                        override fun onConfirm(dialog: DialogInterface?) {
                            act?.run {
                                if (requireLogin()) return
                                ChangePhoneActivity.start(this)
                                overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_left_out)
                            }
                        }

                        override fun onCancel(dialog: DialogInterface?) {
                            if (singleBtnCancel) {
                                act?.finish()
                            } else {
                                dialog?.dismiss()
                            }
                        }
                    }, singleBtnConfirm)
        }

        private fun showCompleteInfoDialog(act: Activity?, maskCompleteInfo: Int, watchAuthType: String?,
                                           singleBtnCancel: Boolean, singleBtnConfirm: Boolean, departmentMap: List<AuthLimitDepartmentShowBean>?): AlertDialog? {
            return DialogManager.showContentLimitDialog(act, getLimitTipWhenCheckInfo(act, watchAuthType), departmentMap,
                    R.string.cancel, R.string.complete_info,
                    object : DialogManager.ConfirmCancelCallback() {
                        // A logged-out user goes to login; otherwise AuthStep1Activity starts with
                        // the content's identity setting.
                        override fun onConfirm(dialog: DialogInterface?) {
                            if (requireLogin()) return
                            AuthStep1Activity.start(act, watchAuthType)
                            act?.overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_left_out)
                        }

                        override fun onCancel(dialog: DialogInterface?) {
                            if (singleBtnCancel) {
                                act?.finish()
                            } else {
                                dialog?.dismiss()
                            }
                        }
                    }, singleBtnConfirm)
        }

        private fun showChangeIdDialog(act: Activity?, watchAuthType: String?,
                                       watchAuthInfo: String?, userTypeId: Int = 0,
                                       confirmBtnText: String?,
                                       limitTip: String,
                                       limitTitle: Int,
                                       singleBtnCancel: Boolean = true, singleBtnConfirm: Boolean = false, deparmentMap: List<AuthLimitDepartmentShowBean>?): AlertDialog? {

            // An empty identity setting shows a toast and returns null, so showLimit still reports
            // true but with no dialog.
            if (watchAuthType.isNullOrEmpty()) {
                ToastManager.getInstance().showToast(R.string.lack_of_necessary_parameters)
                return null
            }

            if (act == null) {
                return null
            }

            return DialogManager.showContentLimitDialog(act, limitTip, deparmentMap,
                    R.string.cancel, limitTitle,
                    object : DialogManager.ConfirmCancelCallback() {
                        // Logged-in users open RegisterSelectActivity, carrying the content's info
                        // and identity settings in an AuthModel.
                        override fun onConfirm(dialog: DialogInterface?) {
                            if (requireLogin()) return
                            act.launchActivityOf(RegisterSelectActivity::class.java,
                                SelectDepartmentIdentityParam(2, 3, AuthModel(watchAuthInfo, watchAuthType)))
                            act.overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_left_out)
                        }

                        override fun onCancel(dialog: DialogInterface?) {
                            if (singleBtnCancel) {
                                act.finish()
                            } else {
                                dialog?.dismiss()
                            }
                        }
                    }, singleBtnConfirm)
        }

        // Same flow as the complete-info dialog but with the authentication tip; both start
        // AuthStep1Activity.
        private fun showAuthDialog(act: Activity?, watchAuthType: String?,
                                   departmentMap: List<AuthLimitDepartmentShowBean>?,
                                   singleBtnCancel: Boolean, singleBtnConfirm: Boolean): AlertDialog? {
            return DialogManager.showContentLimitDialog(act, getLimitTip(act, watchAuthType, false), departmentMap,
                    R.string.cancel, R.string.auth_info,
                    object : DialogManager.ConfirmCancelCallback() {
                        override fun onConfirm(dialog: DialogInterface?) {
                            if (requireLogin()) return
                            AuthStep1Activity.start(act, watchAuthType)
                            act?.overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_left_out)
                        }

                        override fun onCancel(dialog: DialogInterface?) {
                            if (singleBtnCancel) {
                                act?.finish()
                            } else {
                                dialog?.dismiss()
                            }
                        }
                    }, singleBtnConfirm)
        }

        // Picks the tip and confirm-button text for the identity-change dialog. identityAuth 1
        // uses the authentication text, a non-zero required-profile bit set uses the complete-info
        // text, and anything else uses the confirm-identity text.
        private fun resolveTip(context: Context?, identityAuth: Int, watchAuthType: String?, watchAuthInfo: String?): Pair<String, Int> {
            return when {
                identityAuth == 1 -> { // 未认证时显示认证需要才能看该课程
                    Pair(getLimitTip(context, watchAuthType, false), R.string.auth_info)
                }
                MathUtil.string2Binary(watchAuthInfo) != 0 -> { // 资料不完整时提示完善资料
                    Pair(getLimitTipWhenCheckInfo(context, watchAuthType), R.string.complete_info)
                }
                else -> {
                    Pair(getLimitTipWhenCheckId(context, watchAuthType), R.string.confirm_id)
                }
            }
        }

        // Returns true after starting the login screen on ActivityStack's top activity, so confirm
        // handlers return early. Returns false for a logged-in user.
        internal fun requireLogin(): Boolean {
            val isLogin = UserUtils.isLogin()
            if (!isLogin) {
                LoginActivityNew.start(ActivityStack.getInstance().topActivity)
            }
            return !isLogin
        }

        // Formats the allowed identity names into the identity-mismatch tip; a null context gives
        // an empty string.
        private fun getLimitTipWhenCheckId(context: Context?, identityType: String?): String {
            return context?.getString(R.string.format_content_limit3, getIdentityAllName(context, identityType)) ?: ""
        }

        // An identity setting with no '0' character gets a fixed text; any other setting gets the
        // allowed identity names formatted in.
        private fun getLimitTipWhenCheckInfo(context: Context?, identityType: String?): String {
            if (context == null) {
                return ""
            }
            if (lackZeroChar(identityType)) {
                return context.getString(R.string.subject_watch_limit3)
            }
            return context.getString(R.string.format_content_limit2, getIdentityAllName(context, identityType))
        }

        // Lists the names of the allowed identities in the fixed order doctor, nurse, medical
        // technician, pharmacist, administration, student, other, each followed by append1.
        // Example: bits 96 give the doctor name, then the nurse name. Bits outside these seven are
        // ignored.
        private fun getIdentityAllName(context: Context?, identityType: String?): String {
            if (context == null) {
                return ""
            }

            StringBuilder().run {
                val identityTypeBinary = MathUtil.string2Binary(identityType)
                if ((identityTypeBinary and unauthFlag) == unauthFlag) { // 医生
                    append(context.getString(R.string.base_doctor))
                    append(context.getString(R.string.append1))
                }
                if ((identityTypeBinary and checkIdFlag) == checkIdFlag) { // 护士
                    append(context.getString(R.string.base_nurse))
                    append(context.getString(R.string.append1))
                }
                if ((identityTypeBinary and bindPhoneFlag) == bindPhoneFlag) { // 医技
                    append(context.getString(R.string.base_medical_technician))
                    append(context.getString(R.string.append1))
                }

                if ((identityTypeBinary and departmentFlag) == departmentFlag) { // 药师
                    append(context.getString(R.string.base_pharmacist))
                    append(context.getString(R.string.append1))
                }
                if ((identityTypeBinary and titleFlag) == titleFlag) { // 行政
                    append(context.getString(R.string.base_administration))
                    append(context.getString(R.string.append1))
                }
                if ((identityTypeBinary and otherFlag) == otherFlag) { // 学生
                    append(context.getString(R.string.base_student))
                    append(context.getString(R.string.append1))
                }
                if ((identityTypeBinary and unbuyFlag) == unbuyFlag) { // 其他
                    append(context.getString(R.string.base_other))
                    append(context.getString(R.string.append1))
                }
                // Drops the last appended character at the end of the final separator; an empty
                // bit set returns an empty string.
                if (length > 0) {
                    deleteCharAt(length - 1)
                }

                return toString()
            }
        }

        // Converts allowed identity bits to user type ids joined by append2, reversing
        // maskUserTypeIdentityInfo: 64 to 1, 32 to 4, 16 to 7, 8 to 3, 4 to 2, 2 to 5. Bit 1 adds
        // nothing. Example: bits 96 give 1, the separator, then 4.
        fun getTargetTypeId(context: Context?, identityType: String?): String {
            if (context == null) {
                return ""
            }

            // 身份位转换为用户类型id，以分隔符连接
            StringBuilder().run {
                val identityTypeBinary = MathUtil.string2Binary(identityType)
                if ((identityTypeBinary and unauthFlag) == unauthFlag) {
                    append(1)
                    append(context.getString(R.string.append2))
                }
                if ((identityTypeBinary and checkIdFlag) == checkIdFlag) {
                    append(4)
                    append(context.getString(R.string.append2))
                }
                if ((identityTypeBinary and bindPhoneFlag) == bindPhoneFlag) {
                    append(7)
                    append(context.getString(R.string.append2))
                }
                if ((identityTypeBinary and departmentFlag) == departmentFlag) {
                    append(3)
                    append(context.getString(R.string.append2))
                }
                if ((identityTypeBinary and titleFlag) == titleFlag) {
                    append(2)
                    append(context.getString(R.string.append2))
                }
                if ((identityTypeBinary and otherFlag) == otherFlag) {
                    append(5)
                    append(context.getString(R.string.append2))
                }
                if (length > 0) {
                    deleteCharAt(length - 1)
                }

                return toString()
            }
        }

        // isContent selects the unable-watch text. Otherwise a setting with no '0' gets a fixed
        // text, and any other setting gets the formatted identity names.
        private fun getLimitTip(context: Context?, identityType: String?, isContent: Boolean = false): String {

            return if (context == null) {
                ""
            } else context.run {
                if (isContent) {
                    getString(R.string.format_content_limit4, getIdentityAllName(context, identityType))
                } else {
                    if (lackZeroChar(identityType)) {
                        getString(R.string.subject_watch_limit2)
                    } else {
                        getString(R.string.format_content_limit1, getIdentityAllName(context, identityType))
                    }
                }
            }
        }

        // True for null, for empty, or for any string with no '0' character; the loop stops at the
        // first '0'.
        private fun lackZeroChar(input: String?): Boolean {
            if (input.isNullOrEmpty()) {
                return true
            }
            var containsZeroChar: Char? = null
            for (i in input.indices) {
                if ('0' == input[i]) {
                    containsZeroChar = input[i]
                    break
                }
            }
            return containsZeroChar == null
        }

        // True only when the string has at least two characters and the second one is '0'; null or
        // shorter strings give false.
        fun isOnlyAuthSuccess(input: String?): Boolean {
            return input?.run {
                if (length > 1) {
                    get(1) == '0' // 二号位为0则只能已认证的看
                } else {
                    false
                }
            } ?: false
        }

        // Builds the department restriction data for the instance constructor: a map from user
        // type to allowed department ids, and display beans listing each type's departments.
        // Content not bought, watchAuthType 0, empty JSON, or JSON that Gson fails to parse all
        // give an empty map and list.
        fun getAuthDepartmentData(
            hasBuy: Boolean,
            departmentJson: String?,
            watchAuthType: Int
        ): Pair<Map<Int, List<Long>>, List<AuthLimitDepartmentShowBean>> {
            val map: LinkedHashMap<Int, List<Long>> = LinkedHashMap()
            val list: ArrayList<AuthLimitDepartmentShowBean> = arrayListOf()
            if (!hasBuy || watchAuthType == 0 || departmentJson.isNullOrEmpty()) {
                return Pair(map, list)
            }
            val authLimitDepartment: AuthLimitDepartment? = try {
                if (departmentJson.isNullOrEmpty()) {
                    null
                }else
                JsonUtil.gson.fromJson<AuthLimitDepartment>(departmentJson, AuthLimitDepartment::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null

            }
            if (authLimitDepartment == null) {
                return Pair(map, list)
            }
            // Only types 1, 2, 3, 4 and 7 are read; any other type is skipped.
            authLimitDepartment.data?.forEach { item ->//医生：1，护士: 4，药剂: 3,学生：5
                if (item.type != 1
                    && item.type != 2
                    && item.type != 3
                    && item.type != 4
                    && item.type != 7
                ) return@forEach
                val showBean = AuthLimitDepartmentShowBean(item.text ?: "")
                // The bean's list defaults to an ArrayList, so it can be filled in place.
                val displayLines = showBean.list as MutableList<String>
                val children = item.children
                // checked true or null means every department is allowed. The bean gets one
                // unlimited line and the type gets no map entry, so check treats any department as
                // a match.
                if(item.checked != false){
                    displayLines.add(getStr(R.string.unlimit_department))
                }else{
                    val ids = arrayListOf<Long>()
                    // The map entry is added before the children are read. If checked is false and
                    // there are no children, the id list stays empty, and check treats every
                    // department as a mismatch.
                    map[item.type] = ids

                    // Walks two levels: each child adds its id and one display line, and each
                    // grandchild adds its id and its text to that line. Example: child A with
                    // grandchildren B and C gives ids A, B, C and the line A：B、C.
                    fun eachItem(item: List<AuthLimitDepartmentChild>?, sb: StringBuilder?) {
                        item?.forEach {
                            ids.add(it.id)
                            // One shared builder is cleared for each child, so each line starts
                            // fresh.
                            sb?.clear()
                            sb?.append(it.text)

                            //检测到下级
                            val below = it.children
                            if (!below.isNullOrEmpty()) {
                                sb?.append("：")
                                below.forEach { al ->
                                    ids.add(al.id)
                                    sb?.append(al.text)
                                        ?.append("、")
                                }
                                // Removes the 、 after the last grandchild.
                                sb?.deleteCharAt(sb.lastIndex)
                                displayLines.add(sb.toString())
                            } else {
                                //没有下级，仅使用自身数据
                                displayLines.add(sb.toString())
                            }
                        }
                    }

                    eachItem(children, StringBuilder())
                }

                // Types that produce no lines get no bean, though their map entry stays.
                if (displayLines.isNotEmpty()) {
                    list.add(showBean)
                }
            }
            return Pair(map, list)
        }
    }

    /**
     * Returns true when getLimit reports any limit, and false when the user may watch.
     * departmentMatch here is true only when the user's type has an id list that lacks deptId. Its
     * negation goes to getLimit, so a type with no list, or an empty map, counts as matching.
     */
    fun check(): Boolean {
        val info = UserUtils.getUserInfo()
        var departmentMatch = false
        departmentMap?.run {
            if (isNotEmpty()) {
                departmentMatch = this[info.type]?.contains(info.deptId)?.not() ?: false
            }
        }
        val (watchAuth, _, _) = getLimit(this.watchAuth, watchAuthType, watchAuthInfo, identityAuth, identityType, !departmentMatch)
        val unlimit = if (watchAuth != NO_LIMIT) {
            true
        } else {
            false
        }

        // Only a dialog already on screen is refreshed with the new flags; this method never opens
        // one itself.
        if (mDialog?.isShowing == true) {
            showLimitDialog(watchAuth)
        }
        return unlimit
    }

    /**
     * Cancels any queued delayed dismissal and dismisses the current dialog.
     */
    fun release() {
        mHandler.removeCallbacksAndMessages(null)
        mDialog?.dismiss()
    }

    /**
     * Shows the dialog for the given flags, or for freshly computed ones when watchAuth is null,
     * with Cancel only dismissing. The previous dialog is dismissed at once if nothing replaces
     * it, and otherwise 100 ms later, so the new dialog appears before the old one goes.
     */
    fun showLimitDialog(watchAuth: Int? = null) {
        val oldDialog = mDialog
        // Cleared first so mDialog ends up null when showLimit shows nothing.
        mDialog = null
        val info = UserUtils.getUserInfo()
        var departmentMatch = false
        departmentMap?.run {
            if (isNotEmpty()) {
                departmentMatch = this[info.type]?.contains(info.deptId)?.not() ?: false
            }
        }
        mDialog = showLimit(activity, watchAuth?:
                getLimit(this.watchAuth, watchAuthType, this.watchAuthInfo, identityAuth, identityType, !departmentMatch).first, identityAuth, watchAuthType, watchAuthInfo, identityType, showDepartmentList,
                singleBtnCancel = false, singleBtnConfirm = true).second
        if (mDialog == null) {
            oldDialog?.dismiss()
        }
        if (oldDialog != null) {
            mHandler.postDelayed({ oldDialog.run { dismiss() } }, 100)
        }
    }

}
