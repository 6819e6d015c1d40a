/*
 * Holds a course's detail fields and derives display values from them. It maps the purchase,
 * exchange-code and price fields to an access code. It joins the promise titles into one string.
 * It turns the private comment and status fields into boolean flags.
 */
package cn.org.dalrifen.solterex.course.bean

import cn.org.dalrifen.solterex.engine.bean.PromiseBean
import cn.org.dalrifen.solterex.subject.limit.bean.ContentLimitBaseData
import app.course.detail.OpenTimeInfo

class CourseInfoData : ContentLimitBaseData() {
    var categoryId: Long = 0
    var categoryName: String? = null
    var open: OpenTimeInfo? = null
    var type = 0
    /**
     * Private, and read only through isActive, which is true for any nonzero value.
     */
    private var status = 0
    var typeId: Long = 0
    var introduce: String? = null
    var courseMaterialsPic: String? = null
    var trainingCampImgUrl: String? = null
    var trainingCampLinkUrl: String? = null
    var coverUrl: String? = null
    var playUrl: String? = null
    var title: String? = null
    var label: String? = null
    var price = 0
    var costPrice = 0
    var pv = 0
    private var promiseList: List<PromiseBean>? = null
    var isBusiness: Boolean? = null
    var isBuy = false
    var isSubscribe = false
    var collected = false
    var isTrainingCamp = false
    var isWatchCourseAward = false
    var watchCourseFulltime = 0
    var watchCoursePoints = 0
    var isTumorTask = false
    var tumorTime = 0
    var hasAdditionalQuestionData = false
    var courseType = -100
    var isExchangeCode = false
    var exchangeCodeUrl: String? = null
    var thirdFlag = 0
    /**
     * Null counts as open, because isCommentClosed is true only for an explicit false.
     */
    private var commentFlag: Boolean? = null
    var supportNum = 0
    var supported = 0
    var commentNum = 0
    var courseApplyType = arrayListOf<String>()
    var courseQualityType = arrayListOf<String>()
    var catalogAnchor = -1

    // 0:未购 1:已购 2:兑换码 3:免费
    val accessState: Int
        get() {
            // The checks run in priority order: purchase beats exchange code, which beats a zero
            // price. With isBuy and isExchangeCode false, price 0 gives 3 and price 500 gives 0.
            if (isBuy) {
                return 1
            }
            if (isExchangeCode) {
                return 2
            }
            return if (price == 0) {
                3
            } else 0
        }

    /**
     * promiseTitles rebuilds from this list on every read, so a new list shows in the next call.
     */
    fun setPromiseList(list: List<PromiseBean>?) {
        promiseList = list
    }

    val promiseTitles: String?
        get() {
            return if (promiseList != null) {
                val append = StringBuilder()
                for (promiseBean in promiseList?: emptyList()) {
                    // Every title gets a trailing "、", so titles A and B build "A、B、".
                    append.append(promiseBean.title).append("、")
                }
                if (append.isNotEmpty()) {
                    // This drops the trailing separator, turning "A、B、" into "A、B". An empty list
                    // gives "", while a null list gives null.
                    append.deleteCharAt(append.length - 1)
                }
                append.toString()
            } else null
        }

    fun getPromiseList(): List<PromiseBean>? {
        return promiseList
    }

    val isCommentClosed: Boolean
        get() = commentFlag == false

    val isActive: Boolean
        get() = status != 0

}
