/*
 * A Parcelable year, month and list of SignonAwardListBean entries; @Parcelize generates the
 * parceling code.
 */
package cn.org.dalrifen.solterex.engine.bean

import android.os.Parcel
import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class SignCalendarData(
    val year: Int,
    var month: Int,
    val list: ArrayList<SignonAwardListBean>
) : Parcelable
