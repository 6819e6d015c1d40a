/*
 * Holds the state of one course detail page: the course type and id, its access state, a display
 * list of typed rows and the positions of landmarks within that list. courseState drives access: 1
 * (ongoing) and 3 (ended) count as accessible, and 2 yields the "upcoming" button state.
 * anchorIndexPairMap maps anchor positions to display-list indices, and updateAnchors rewrites its
 * last two entries from the title rows, so it must run after displayList and the anchors are
 * filled. findDisplayIndex and getVideoClassifyIndex translate between videoClassifyList and
 * displayList positions by equality lookup.
 */
package app.course.detail

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.course.bean.CourseDetailItemCatalog
import cn.org.dalrifen.solterex.course.detail.assistant.CourseAssistantPopupData
import cn.org.dalrifen.solterex.course.detail.evaluate.CourseEvaluateData
import cn.org.dalrifen.solterex.engine.bean.CourseShareBean
import cn.org.dalrifen.solterex.pay.PaymentMethodData
import cn.org.dalrifen.solterex.subject.limit.bean.ContentLimitBaseData

class CourseDetailState2(var type: Int, var id: Long) {
    /**
     * Joins type and id with an underscore, e.g. type 2 and id 15 give "2_15".
     */
    fun getTypeKey(): String {
        return "${type}_$id"
    }

    var title: String? = null

    var courseState: Int = 0

    var coverUrl: String? = null
    var categoryId: Long = 0
    var hasChapter = false
    var isOffline: Boolean = false
    var collected: Boolean = false
    var hasAdditionalQuestionData: Boolean = false
    var questionNeedAuth: Boolean = false
    var displayList: List<TypedItem>? = null
    var videoClassifyList: List<CourseDetailItemCatalog>? = null

    var evaluate: CourseEvaluateData? = null
    var shareInfo: CourseShareBean? = null
    var courseMaterialsPic: String? = null
    var resumeCatalogId: Long = 0
    var resumePlayDuration: Int = 0

    // 第三方认证
    var thirdFlag: Int = 0
    /**
     * True only when thirdFlag is exactly 1.
     */
    val isThirdFlag: Boolean
        get() = thirdFlag == 1

    var exchangeCodeUrl: String? = null
    var assistantPopup: CourseAssistantPopupData? = null
    var paymentMethods:ArrayList<PaymentMethodData>? = null
    var downloadDes: String? = null
    var evaluateAlertFullTime: Int = 0

    /**
     * 保存是否显示过助教气泡
     */
    var assistantPopupShownInPage: Boolean = false

    // 按钮状态: 2 可学习, 3 已通过, 1 即将开始, 0 其他
    fun getButtonState(flag: Int = 0) = when {
        // Checks run in order, so an accessible course gives 2 whatever flag is; courseState 2
        // with flag 1 gives 3, not 1.
        isAccessible() -> 2
        flag != 0 -> 3
        courseState == 2 -> 1
        else -> 0
    }

    fun isAccessible(): Boolean {
        return isOngoing() || isEnded()
    }

    fun isOngoing(): Boolean {
        return courseState == 1
    }

    fun isEnded(): Boolean {
        return courseState == 3
    }

    fun hasEvaluated(): Boolean {
        // A null evaluate or an id of 0 or less counts as not evaluated, as does any course that
        // is not yet accessible.
        return isAccessible() && (evaluate?.id ?: 0L) > 0L
    }

    /**
     * 第一个可以播放的视频
     */
    var firstCanPlayIndex = -1

    /**
     * 第一个可试看的视频
     */
    var firstTrySeeIndex = -1

    /**
     * 讲师
     */
    var lecturerIndex = -1

    /**
     * 课程介绍标题
     */
    var introduceTitleIndex = -1

    /**
     * 课程目录标题
     */
    var catalogTitleIndex = -1

    /**
     * 无标题内容数据
     */
    var liLaiAuthIndex = -1

    /**
     * 第三方认证数据
     */
    var thirdAuthDataIndex = -1

    /**
     * 评价标题，也代表评价内容开始 position
     */
    var commentTitleIndex = -1

    /**
     * 笔记标题，也代表笔记内容开始 position
     */
    var noteTitleIndex: Int = -1
        set(value) {
            // Writes under key size - 1 before storing the field, which overwrites the last anchor
            // when keys run 0..size-1; on an empty map it adds key -1.
            anchorIndexPairMap.put(anchorIndexPairMap.size - 1, value)
            field = value
        }

    /**
     * 课程, 标题锚点的索引
     * key: 位置
     * value: 索引
     */
    val anchorIndexPairMap = HashMap<Int, Int>()

    fun updateAnchors() {
        // A null displayList leaves all anchors and title indices unchanged.
        val list = displayList ?: return
        var commentIndex = -1
        var noteIndex = -1
        // The last matching row wins for each title, and a title not found keeps its previous
        // index.
        for (index in list.indices) {
            val typedItem = list[index]
            if (typedItem is TitleButtonItem) {
                when (typedItem.title) {
                    R.string.course_video_title_note -> {
                        noteIndex = index
                    }

                    R.string.course_video_title_evaluation -> {
                        commentIndex = index
                    }
                }
            }
        }

        if (commentIndex != -1) {
            commentIndex.let {
                commentTitleIndex = it
                // 评论
                val key = anchorIndexPairMap.size - 2
                if (key >= 0) {
                    anchorIndexPairMap[key] = it
                }
            }
        }
        if (noteIndex != -1) {
            // Goes through the setter, so this also rewrites the last anchor key.
            noteTitleIndex = noteIndex
        }
    }

    fun findDisplayIndex(videoIndex: Int): Int {
        // Out-of-range videoIndex, null lists or a catalog absent from displayList all give -1.
        return videoClassifyList?.getOrNull(videoIndex)?.let { displayList?.indexOf(it) } ?: -1
    }

    fun getFirstTrySeeDisplayIndex(): Int {
        // An unset try-see index returns -1 without a lookup.
        return if (firstTrySeeIndex <= -1) -1 else findDisplayIndex(firstTrySeeIndex)
    }

    fun getAnchorIndex(key: Int) = anchorIndexPairMap[key] ?: -1

    fun findAnchorPosition(position: Int): Int {
        val keys = anchorIndexPairMap.keys
        // Falls back to the last anchor when position is past every anchor index; an empty map
        // gives -1.
        var anchorPosition = anchorIndexPairMap.size - 1
        // Walks i from 0 to size - 1, not the actual keys, so keys are expected to run from 0
        // without gaps; a missing key reads as -1 and never matches.
        for (i in keys.indices) {
            // With anchors {0:0, 1:5, 2:12} and position 7, the first index above 7 is 12 at i =
            // 2, so the result is 1.
            if (position < (anchorIndexPairMap[i] ?: -1)) {
                anchorPosition = i - 1
                if (anchorPosition < 0) {
                    anchorPosition = 0
                }
                break
            }
        }
        return anchorPosition
    }

    fun canTrySee(catalog: CourseDetailItemCatalog?): Boolean {
        // Try-see applies only before the course is accessible, and only to catalogs flagged
        // isTrySee.
        return !isAccessible() && catalog != null && catalog.isTrySee
    }

    fun getVideoClassifyIndex(displayIndex: Int): Int {
        // A row that is not a catalog, or an out-of-range index, gives -1.
        val catalog = displayList?.getOrNull(displayIndex) as? CourseDetailItemCatalog
        return if (catalog == null) {
            -1
        } else videoClassifyList?.indexOf(catalog) ?: -1
    }

    /** 限制播放时长 */
    var limitBean: ContentLimitBaseData = ContentLimitBaseData()

    /** 课程对应的视频目录Index */
    var catalogAnchor: Int = -1
}
