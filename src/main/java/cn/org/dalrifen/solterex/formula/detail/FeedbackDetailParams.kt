/*
 * Parcelable route argument holding the optional feedback id.
 */
package cn.org.dalrifen.solterex.formula.detail

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class FeedbackDetailParams(val feedbackId: Long?) : Parcelable
