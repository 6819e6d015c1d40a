/*
 * Mutable holder for one feedback record. Every field is nullable and starts null, and @Keep stops
 * shrinking from renaming the fields.
 */
package cn.org.dalrifen.solterex.formula.detail

import androidx.annotation.Keep

/**
 * 反馈详情；pics 为逗号分隔的图片地址，reviewComment 为审核意见
 * */
@Keep
class FeedbackDetailBean {
    var formulaName: String? = null
    var feedbackTime: String? = null
    var content: String? = null
    var imgUrl: String? = null
    var pics: String? = null
    var reviewComment: String? = null
}
