/*
 * Holds one function entry's display and access data. checkClick returns 0, 1 or 2 from vipStatus,
 * isPopVn and isOpen. getLabelColor picks a colour triple by vipStatus: 0, 1, or anything else
 * including null. isShowLabel is true only for a non-null vipStatus of 3 or less.
 */
package cn.org.dalrifen.solterex.ksbd.question

import androidx.annotation.Keep
import ext.getColor

@Keep
class QuestionFunBean {
    var brief: String? = null
    var iconUrl: String? = null
    private var isOpen: Boolean? = null
    private var isPopVn: Boolean? = null
    var isVip: String? = null
    var labelStr: String? = null
    var module: String? = null
    var order: String? = null
    var routerUrl: String? = null
    var testName: String? = null
    private var vipStatus: Int? = null

    fun checkClick(): Int {
        // The purchase case wins: with isPopVn true and a status needing purchase, 1 is returned
        // even if isOpen is false. A null isOpen counts as open.
        if (KsbdQuestionListParam.isNeedBuyStatus(vipStatus) && isPopVn == true) {
            return 1
        }
        if (isOpen == false) {
            return 2
        }
        return 0
    }

    fun getLabelColor(): Triple<Int, Int, Int> {
        return when (vipStatus) {
            0 -> Triple(getColor(2131099861), 2131099849, getColor(2131099849))
            1 -> Triple(getColor(2131099895), 2131099821, getColor(2131099821))
            else -> Triple(getColor(2131099847), 2131099805, getColor(2131099805))
        }
    }

    fun isShowLabel(): Boolean {
        val status = vipStatus
        return status != null && status <= 3
    }
}
