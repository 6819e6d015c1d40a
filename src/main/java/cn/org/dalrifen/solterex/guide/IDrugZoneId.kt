/*
 * Describes a Parcelable drug zone with a required id and a name that defaults to null.
 */
package cn.org.dalrifen.solterex.guide

import android.os.Parcelable

interface IDrugZoneId : Parcelable {

    fun getDrugZoneId(): Long

    fun getDrugName(): String? = null
}
