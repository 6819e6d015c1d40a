/*
 * Parcelable parameters for opening a question list, with a need-to-buy flag derived from
 * vipStatus.
 */
package cn.org.dalrifen.solterex.ksbd.question

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class KsbdQuestionListParam(
    val appID: Long,
    val appEName: String?,
    val name: String?,
    val functionName: String?,
    val testType: Int,
    var vipStatus: Int = 0,
    var vn: String?
) : Parcelable {
    val isNeedBuy: Boolean
        get() = isNeedBuyStatus(vipStatus)

    companion object {
        // Only status 2 or 3 needs a purchase; 0, null and any other value do not.
        fun isNeedBuyStatus(vipStatus: Int?) =(vipStatus == 2 || vipStatus == 3)
    }
}
