/*
 * Parcelable argument carried in the intent. fromType holds one of the distinct companion values
 * 1, 2 or 3, or null when the caller sets none, which matches no constant.
 */
package cn.org.dalrifen.solterex.view.activity

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * 选择院校参数
 *
 * @param fromType 来源
 */
@Keep
@Parcelize
data class SelectSchoolParam(
    val fromType: Int? = null
) : Parcelable{
    companion object{
        /**
         * 从完善个人信息页面
         */
        const val FROM_TYPE_COMPLETE_INFO = 1
        /**
         * 从个人信息页面
         */
        const val FROM_TYPE_PERSONAL_INFO = 2
        /**
         * 从“选择导师”页面
         */
        const val FROM_TYPE_MASTER = 3
    }
}
