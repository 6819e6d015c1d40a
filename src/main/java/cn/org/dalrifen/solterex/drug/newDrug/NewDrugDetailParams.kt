/*
 * Parcelable arguments for the new-drug detail page; from4 may be null.
 */
package cn.org.dalrifen.solterex.drug.newDrug

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class NewDrugDetailParams(
    var typeId: Long,
    var from4: Long?,
) : Parcelable
