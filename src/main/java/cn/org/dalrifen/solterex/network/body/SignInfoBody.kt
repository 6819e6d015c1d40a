/*
 * Parcelable API request body that carries one openNotice integer, kept by the Keep annotation so
 * shrinking does not strip it.
 */
package cn.org.dalrifen.solterex.network.body

import android.os.Parcelable

import androidx.annotation.Keep

import cn.org.dalrifen.solterex.network.kt.ApiBody

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class SignInfoBody(private val openNotice: Int) : Parcelable, ApiBody
