/*
 * Parcelable login arguments: an optional phone and whether the login page is root.
 */
package cn.org.dalrifen.solterex.view.activity

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class LoginParam(
    val phone: String? = null,
    var isRoot: Boolean? = null
) : Parcelable
