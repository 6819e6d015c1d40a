/*
 * Parcelable title and module type handed to the big-data question screen.
 */
package cn.org.dalrifen.solterex.ksbd.question

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
class BigDataParams(
    var name: String,
    var type: Int,
) : Parcelable
