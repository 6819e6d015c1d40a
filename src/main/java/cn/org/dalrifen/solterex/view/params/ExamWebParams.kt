/*
 * Parcelable argument that carries a single required linkUrl string.
 */
package cn.org.dalrifen.solterex.view.params

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class ExamWebParams(val linkUrl: String) : Parcelable
