/*
 * Arguments for the exam page, read from route JSON through Gson or passed as a parcelable intent
 * extra.
 */
package cn.org.dalrifen.solterex.ksbd.exam

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class ExamPageParam constructor(
    val appID: Long,
    val appEName: String?,
    val functionName: String?,
    val name: String?,
    val testType: Int,
    val vn: String? = null
) : Parcelable
