/*
 * Parcelable route parameter holding only a page type, defaulting to 0.
 */
package cn.org.dalrifen.solterex.ksbd.question

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class QuestionBankParams(var pageType: Int = 0) : Parcelable
