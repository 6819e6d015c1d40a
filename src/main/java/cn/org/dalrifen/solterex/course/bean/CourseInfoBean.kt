/*
 * Holds a course's detail data and the positions its sections take in one flattened list. Catalog
 * entries sit directly after catalogTitleIndex, so the conversion methods and
 * firstTrySeePositionInList add or subtract catalogTitleIndex + 1. anchorIndexPairMap maps anchor
 * numbers to list positions, and it must be filled before noteTitleIndex is set. courseState
 * drives the free and purchased checks behind the buy button, the evaluation display and the
 * try-see marks.
 */
package cn.org.dalrifen.solterex.course.bean

import cn.org.dalrifen.solterex.course.detail.evaluate.CourseEvaluateData
import cn.org.dalrifen.solterex.engine.bean.CourseShareBean
import cn.org.dalrifen.solterex.pay.PaymentMethodData
import cn.org.dalrifen.solterex.subject.limit.bean.ContentLimitBaseData

/**
 * 课程信息详情
 */
class CourseInfoBean(var type: Int, var id: Long) {
    /** 课程和网络直播页的标题 */
    var title: String? = null
    var coverUrl: String? = null

    /** 任意课程类型测评 */
    var evaluate: CourseEvaluateData? = null

    /** 章节列表（内有所有类型的数据）  */
    var videoClassifyList: List<CourseDetailItemCatalog>? = null

    /** 课程状态 */
    var courseState = 0

    /**课程是否为线下课程*/
    var isOffline = false

    /** 已收藏 */
    var collected = false

    /** 购买方式 */
    var paymentMethods: ArrayList<PaymentMethodData>? = null

    /** 课程分享 */
    var shareInfo: CourseShareBean? = null

    /** 资料包图片 */
    var courseMaterialsPic: String? = null

    /** 兑换码开通链接 */
    var exchangeCodeUrl: String? = null

    /** 分类id */
    var categoryId = 0L

    /** 是否需要鉴权问卷提问 */
    var questionNeedAuth = false

    /** 新课加载方式的各项index */
    var firstCanPlayIndex = -1
    var firstTrySeeIndex = -1
    var lecturerIndex = -1
    var introduceTitleIndex = -1
    var catalogTitleIndex = -1

    /**
     * With catalogTitleIndex 4, catalog index 0 maps to list position 5.
     */
    fun catalogIndex2ListIndex(index: Int) = catalogTitleIndex + index + 1

    /**
     * Inverse of catalogIndex2ListIndex: with catalogTitleIndex 4 and three chapters, position 5
     * gives 0 and position 8 gives -1.
     */
    fun listIndex2CatalogIndex(index: Int): Int {
        // 列表中在目录index后，章节列表有数据，且索引在范围内才是合法的
        if (videoClassifyList != null &&
            index - catalogTitleIndex - 1 in 0 until videoClassifyList!!.size
        ) {
            return index - catalogTitleIndex - 1
        }
        return -1
    }

    var liLaiAuthIndex = -1
    var thirdAuthDataIndex = -1
    var commentTitleIndex = -1
    var noteTitleIndex = -1
        set(value) {
            // 笔记标题的index记为最后一个锚点对应的位置
            anchorIndexPairMap[anchorIndexPairMap.size - 1] = value
            field = value
        }

    //锚点xml的位置index
    var catalogAnchor = -1

    //记录锚点和对应的index
    val anchorIndexPairMap = HashMap<Int, Int>();

    val firstTrySeePositionInList: Int
        get() {
            return if (firstTrySeeIndex > -1) {
                catalogTitleIndex + 1 + firstTrySeeIndex
            } else -1
        }

    /**
     * Returns the key just before the first anchor whose position lies past the given position,
     * clamped to 0, or size - 1 if no anchor does. With {0:3, 1:10, 2:20}, position 12 gives 1,
     * position 2 gives 0 and position 25 gives 2.
     */
    fun getAnchorFromIndex(index: Int): Int {
        val keys = anchorIndexPairMap.keys;
        var temp = anchorIndexPairMap.size-1;

        for (i in keys.indices) {
            if (index < (anchorIndexPairMap[i] ?: -1)) {
                temp = i-1;
                if(temp < 0){
                    temp = 0;
                }
                break
            }
        }
        return temp;
    }

    val additionalQuestionSpKey: String
        get() = "${type}_$id"

    /** 免责声明 */
    var downloadDes: String? = null

    /** 评价弹框全屏观看时长 */
    var evaluateAlertFullTime = 0

    /** 三方课程标记 1 是  0 否 */
    var thirdFlag = 0

    /** 上次观看 */
    var resumePlayDuration = 0
    var resumeCatalogId = 0L

    /**
     * courseState 3 means free and 1 means purchased, and getBuyBtnType treats 2 as sold out.
     */
    val isFree: Boolean
        get() = courseState == 3

    val isPurchased: Boolean
        get() = courseState == 1

    val isFreeOrPurchased: Boolean
        get() = isPurchased || isFree

    /**
     * 是否显示 题库
     */
    val isShowEvaluate: Boolean
        get() = isFreeOrPurchased && (evaluate?.id ?: 0L) > 0L

    /** 是否是三方课程 */
    val isThird: Boolean
        get() = thirdFlag == 1

    var hasAdditionalQuestionData = false

    /** 商品限制 */
    var limitBean = ContentLimitBaseData()

    /**
     * 获取防虹吸购买按钮类型
     * @return 1、展示'立即购买' 2、展示'立即学习'  3、展示'暂不可购买'
     */
    fun getBuyBtnType(payTimes: Int = 0): Int {
        // Being free or purchased wins over payTimes; otherwise a nonzero payTimes gives 3 even
        // when courseState is 2.
        return if (isFreeOrPurchased) {
            2 //已开通
        } else {
            when {
                payTimes != 0 -> {
                    3 //支付状态异常，暂不可购买
                }
                courseState == 2 -> {
                    1 //售罄
                }
                else -> {
                    0 //正常
                }
            }
        }
    }

    /**
     * 是否试看章节
     */
    fun isTryCatalog(catalog: CourseDetailItemCatalog?): Boolean {
        // Once the course is free or purchased, no chapter counts as a try-see one.
        return !isFreeOrPurchased && catalog != null && catalog.isTrySee
    }

}
