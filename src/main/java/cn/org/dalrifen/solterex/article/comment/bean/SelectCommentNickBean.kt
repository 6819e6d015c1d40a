/*
 * Holds avatar, nick and hospital text plus a status, and picks a text color for the hospital
 * line.
 */
package cn.org.dalrifen.solterex.article.comment.bean

import androidx.annotation.ColorInt
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.utils.AppTextUtils
import cn.org.dalrifen.solterex.utils.CommonUtils

class SelectCommentNickBean(var avatar: String?, var nick: String?, var hospital: String?, val status: Int) {
    /**
     * Equality uses only status, matching hashCode, so beans with different nicks but the same
     * status count as equal in sets and maps.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SelectCommentNickBean

        if (status != other.status) return false

        return true
    }

    override fun hashCode(): Int {
        return status
    }

    /**
     * Returns font_B only when hospital exactly equals the auth_doctor string. Any other text,
     * including null, gets font_hint.
     */
    @ColorInt
    fun getHospitalColor(): Int = CommonUtils.getResources().getColor(
        if (AppTextUtils.getStringById(R.string.auth_doctor) != hospital) R.color.font_hint else R.color.font_B
    )

}
