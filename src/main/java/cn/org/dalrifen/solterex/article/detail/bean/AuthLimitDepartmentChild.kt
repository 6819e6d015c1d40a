/*
 * Parcelable department tree node whose children can nest further nodes.
 */
package cn.org.dalrifen.solterex.article.detail.bean

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class AuthLimitDepartmentChild(
    val id: Long,
    val text: String?,
    val checked: Boolean?,
    val children: List<AuthLimitDepartmentChild>?
): Parcelable {
    /**
     * Integer division by one million, so id 2000045 gives type 2.
     */
    val type: Int get() = (id/1000000).toInt()
}
