/*
 * Holds the settings for an authentication prompt dialog as a mutable bean whose setters store
 * values without checks. The type field picks between the default prompt and two typed variants,
 * and it changes three behaviours: whether authInfo is read as an HTML page, whether a reject
 * closes the page, and which string resource serves as the fallback title.
 */
package app.network.report

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.utils.AppTextUtils

class AuthPromptConfig {
    companion object {
        const val TYPE_DEFAULT = 1
        const val TYPE_LI_LAI = 2
        const val TYPE_BMS = 3
        /**
         * shouldCloseOnReject compares rejectAction to this value exactly and case-sensitively, so
         * "close_page" or a null action does not close the page.
         */
        private const val REJECT_ACTION_CLOSE_PAGE = "CLOSE_PAGE"
    }

    private var authInfo: String? = null

    private var authedInfo: String? = null

    private var dialogTitle: String? = null

    private var duration: Long = 0

    private var isApproved: Boolean = false
    private var isShow: Boolean = false
    private var isShowSuggestion = true

    private var linkUrl: String? = null

    private var platform: String? = null

    private var reShowList: List<Int>? = null

    private var rejectAction: String? = null

    /**
     * setType accepts any Int. A value outside the three constants counts as neither typed
     * variant, yet it is still not TYPE_DEFAULT for shouldCloseOnReject.
     */
    private var type: Int = TYPE_DEFAULT


    /**
     * TYPE_DEFAULT never closes. Every other type, including unknown values, closes only when
     * rejectAction matches, so type 5 with "CLOSE_PAGE" returns true.
     */
    fun shouldCloseOnReject(): Boolean {
        if (type == TYPE_DEFAULT) {
            return false
        }
        return REJECT_ACTION_CLOSE_PAGE == rejectAction
    }

    val isAuthInfoHtml: Boolean
        get() {
            if (!isTypedAuth()) {
                return false
            }
            // 忽略开头的空白字符和 BOM
            return authInfo?.trimStart { it.isWhitespace() || it == '\uFEFF' }
                ?.startsWith("<!DOCTYPE html>", ignoreCase = true) ?: false
        }

    fun getAuthInfo(): String? = authInfo

    fun getAuthedInfo(): String? = authedInfo

    /**
     * The fallback applies only to a null title, so an empty string is returned unchanged.
     * getDisplayTitle also falls back on an empty title.
     */
    fun getDialogTitle(): String = dialogTitle ?: AppTextUtils.getStringById(R.string.national_authentication)

    fun getDuration(): Long = duration

    fun getLinkUrl(): String? = linkUrl

    fun getPlatform(): String? = platform

    fun getReShowList(): List<Int>? = reShowList

    fun getRejectAction(): String? = rejectAction

    fun getType(): Int = type

    fun setType(type: Int) {
        this.type = type
    }

    /**
     * An empty or null title falls back by type. For example, "" with type 3 gives
     * in_certification, while "" with type 1 or 2 gives in_certification_onst.
     */
    fun getDisplayTitle(): String {
        val title = dialogTitle
        if (!title.isNullOrEmpty()) return title
        return if (isBms()) {
            AppTextUtils.getStringById(R.string.in_certification)
        } else {
            AppTextUtils.getStringById(R.string.in_certification_onst)
        }
    }

    fun isApproved(): Boolean = isApproved

    fun isBms(): Boolean = type == TYPE_BMS

    fun isLiLai(): Boolean = type == TYPE_LI_LAI

    fun isTypedAuth(): Boolean = isLiLai() || isBms()

    fun isShow(): Boolean = isShow

    fun isShowSuggestion(): Boolean = isShowSuggestion

    fun setApproved(approved: Boolean) {
        isApproved = approved
    }

    fun setAuthInfo(authInfo: String?) {
        this.authInfo = authInfo
    }

    fun setAuthedInfo(authedInfo: String?) {
        this.authedInfo = authedInfo
    }

    fun setDuration(duration: Long) {
        this.duration = duration
    }

    fun setLinkUrl(linkUrl: String?) {
        this.linkUrl = linkUrl
    }

    fun setPlatform(platform: String?) {
        this.platform = platform
    }

    fun setReShowList(reShowList: List<Int>?) {
        this.reShowList = reShowList
    }

    fun setRejectAction(rejectAction: String?) {
        this.rejectAction = rejectAction
    }

    fun setShow(show: Boolean) {
        isShow = show
    }

    fun setShowSuggestion(showSuggestion: Boolean) {
        isShowSuggestion = showSuggestion
    }
}
