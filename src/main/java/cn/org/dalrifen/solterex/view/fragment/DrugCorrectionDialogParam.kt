/*
 * Parcelable drug details and correction types, passed to DrugCorrectionDialog through its
 * arguments and read back in onCreate.
 */
package cn.org.dalrifen.solterex.view.fragment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class DrugCorrectionDialogParam (
    val drugId: Long,
    val drugName: String?,
    val spec: String?,
    val remark: String?,
    val instruction: String?,
    val recordId: Long?,
    val typeList: List<DrugCorrectionType>
) : Parcelable
