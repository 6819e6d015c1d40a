/*
 * Holds one feedback record row in nullable fields, so an entry that lacks any field in the
 * payload still builds.
 */
package cn.org.dalrifen.solterex.formula.record

import androidx.annotation.Keep

/**
 * 反馈记录条目；totalGoldRice 为已获得金米总数，只在第一条上读取
 * */
@Keep
class FeedbackRecordBean {
    var content: String? = null
    var feedbackTime: String? = null
    var formulaName: String? = null
    var goldRice: Int? = null
    var totalGoldRice: Int? = null
    var routerUrl: String? = null
}
