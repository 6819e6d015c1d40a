/*
 * Parcelable department limit holding an optional child list and an optional all flag.
 */
package cn.org.dalrifen.solterex.article.detail.bean

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class AuthLimitDepartment(
    val data: List<AuthLimitDepartmentChild>?,
    val isAll: Boolean?
): Parcelable
