/*
 * Launch arguments for the PDF viewer, parcelled into its intent: type selects uri or url,
 * isHorizontal picks paged or continuous scrolling.
 */
package cn.org.dalrifen.solterex.drug.upload

import android.net.Uri
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class PdfDetailParam(
    var type: Int = PdfDetailActivity.TYPE_URI,
    var uri: Uri? = null,
    var url: String? = null,
    var title: String? = null,
    var isHorizontal: Boolean = true
) : Parcelable
