/*
 * Parcelable holder of the typeId that UploadDetailActivity uses to fetch its detail.
 */
package cn.org.dalrifen.solterex.drug.uploadDetail

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class UploadDetailParams(
    val typeId: Long,
) : Parcelable
