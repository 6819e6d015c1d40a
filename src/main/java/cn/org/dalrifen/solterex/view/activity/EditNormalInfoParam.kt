/*
 * Parcelized argument for the general info editor. pageType picks the edited field and fromType
 * the entry point, both taken from the companion constants. isNeedSave defaults to true.
 */
package cn.org.dalrifen.solterex.view.activity

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * 编辑常规信息
 */
@Keep
@Parcelize
class EditNormalInfoParam(
    var isNeedSave: Boolean? = true,
    val pageType: Int? = null,
    val content: String? = null,
    val otherParams: @RawValue Map<String, Any>? = null,
    val fromType: Int? = null
) : Parcelable {

    /**
     * Page type values are not contiguous: 8 is email and 9 is anonymous.
     */
    companion object {
        /**
         * 昵称页面
         */
        const val PAGE_TYPE_NICK_NAME = 1

        /**
         * 姓名页面
         */
        const val PAGE_TYPE_NAME = 2

        /**
         * 医院页面
         */
        const val PAGE_TYPE_HOSPITAL = 3

        /**
         * 匿名页面
         */
        const val PAGE_TYPE_ANONYMOUS = 9

        /**
         * 邮箱页面
         */
        const val PAGE_TYPE_EMAIL = 8

        /**
         * 来自个人信息页面
         */
        const val FROM_TYPE_PERSONAL_INFO = 2

        /**
         * 来自完善资料
         */
        const val FROM_TYPE_COMPLETE_INFO = 1

        /**
         * 来自主写医生
         */
        const val FROM_TYPE_MASTER = 3
    }
}
