/*
 * Holds the drug id and names InteractionListActivity reads; @Parcelize generates the parceling,
 * and enName and preId default to null.
 */
package cn.org.dalrifen.solterex.drug

import android.annotation.SuppressLint
import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Parcelize
@SuppressLint("ParcelCreator")
@Keep
class InteractListParam(
    val drugId: Long, val preName: String, val enName: String? = null,
    val preId: Long? = null
) : Parcelable
