/*
 * Holds a course or question-bank product record with nullable fields, and derives a purchase
 * label and color for display.
 */
package cn.org.dalrifen.solterex.ksbd.question

import androidx.annotation.Keep
import cn.org.dalrifen.solterex.R
import ext.getColor4
import ext.getString4

@Keep
class CourseQuestionBean {
    var vn: Long? = null
    var isVip: Int? = null
    var extJson: String? = null
    var fullPrice: Int? = null
    var discountPrice: Int? = null
    var freeSee: Int? = null
    var isBuy: Boolean? = null
    var appID: Long? = null
    var appName: String? = null
    var appEName: String? = null
    var appCName: String? = null
    var vname: String? = null
    var vcontent: String? = null
    var verJson: String? = null
    var imgUrl: String? = null
    var endTime: String? = null
    var routerUrl: String? = null

    /**
     * Only an explicit true in isBuy gives the bought string with the green color; false and null
     * both give the unbought string with the accent color.
     */
    val buyState: Pair<String, Int>
        get() = if (isBuy == true) {
            Pair(getString4(R.string.ksbd_buy_state300), getColor4(R.color.color_33C958))
        } else {
            Pair(getString4(R.string.ksbd_buy_state201), getColor4(R.color.colorAccent))
        }
}
