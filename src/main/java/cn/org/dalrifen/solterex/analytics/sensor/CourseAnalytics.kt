/*
 * Builds analytics property maps for course detail events and hands each map to AnalyticsManager
 * under an event name taken from a string resource. Each public method starts from one of three
 * sources: a builder for CourseDetailPointShareProperty, a builder for
 * CourseDetailPointShareProperty1, or an empty map filled by putBaseProperties and
 * putCatalogProperties. It then adds its own keys and makes a single tracking call. Every call
 * creates its own map, so no state is shared between events. The numeric and text constants are
 * values that callers can pass as the sources, results and labels these methods record.
 */
package cn.org.dalrifen.solterex.analytics.sensor

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.component.analytics.AnalyticsManager
import cn.org.dalrifen.solterex.course.bean.CourseDetailPointPropertyCatalog
import cn.org.dalrifen.solterex.course.bean.CourseDetailPointShareProperty
import cn.org.dalrifen.solterex.course.bean.CourseDetailPointShareProperty1
import cn.org.dalrifen.solterex.course.bean.CourseDetailPointSharePropertyBase
import cn.org.dalrifen.solterex.expansion.getStr
import org.json.JSONArray

object CourseAnalytics {

    //课程详情页

    /**
     * 课程试看类型
     */
    //顶部
    const val COURSE_TRY_TOP = 1
    /**
     * The try-watch sources run from 1 to 5 and the buy sources below start again at 1, so a
     * number identifies a place only together with the property it is recorded under.
     */
    const val COURSE_TRY_VIDEO_AREA = 2
    //底部试看
    const val COURSE_TRY_BOTTOM = 3
    //竖屏目录试看
    const val COURSE_TRY_PORTRAIT_CATALOG = 4
    const val COURSE_TRY_LANDSCAPE_CATALOG = 5

    //购买课程
    const val CLICK_BUY_COURSE_BOTTOM = 1
    const val CLICK_BUY_COURSE_PORTRAIT = 2
    const val CLICK_BUY_COURSE_LANDSCAPE = 3

    //点击购买
    const val CLICK_BUY_SUBJECT_BOTTOM = 8

    const val COURSE_SHARE_PORTRAIT = 1
    const val COURSE_SHARE_LANDSCAPE = 2
    const val COURSE_SHARE_LOCK = 3

    /**
     * These are outcomes rather than places, and coursePayResult takes buyEnd as a plain Int, so
     * nothing checks that the value is one of these.
     */
    const val COURSE_PAY_SUCCESS = 1
    const val COURSE_PAY_FAIL = 2

    const val COURSE_CLICK_CATALOG_DETAIL = 1
    const val COURSE_CLICK_CATALOG_FULL_SCREEN = 2

    //附加题认证处理弹框
    const val QUESTION_AUTH_DAILOG_HANDLE_TO_AUTH = "去认证"
    /**
     * These groups are text labels rather than numeric codes, and questionAuthDialogHandle and
     * answerLimit take a free String, so whatever text is passed becomes the tracked value, not
     * only these labels.
     */
    const val QUESTION_AUTH_DAILOG_HANDLE_CANCEL = "取消"
    //附加题获取答题限制
    const val ANSWER_LIMIT_UNCOMPLETE_AUTH = "未完成认证"
    const val ANSWER_LIMIT_PROCESS_AUTHING = "认证审核中"
    const val ANSWER_LIMIT_PROCESS_LACK = "观看进度不足"

    /**
     * Writes the base keys first and then catalog id, catalog name and additional-question id into
     * the caller's map. The map is changed in place and also returned, and because the catalog
     * keys come last they would replace any matching key already present.
     */
    private fun putCatalogProperties(
        property: MutableMap<String, Any?>,
        catalog: CourseDetailPointPropertyCatalog
    ): MutableMap<String, Any?> {

        putBaseProperties(property, catalog)

        //目录信息
        property[R.string.v2_catalogId.getStr()] = catalog.catalogId
        property[R.string.v1_catalogName.getStr()] = catalog.catalogName
        //附加题id
        property[R.string.v2_additionalQuestionId.getStr()] = catalog.questionId
        return property
    }

    /**
     * Writes course id, course name and content type into the given map. A null course name is
     * stored as an empty string, so that key is always present, while the other two values go in
     * unchanged.
     */
    private fun putBaseProperties(
        property: MutableMap<String, Any?>,
        base: CourseDetailPointSharePropertyBase
    ): MutableMap<String, Any?> {
        //课程id名称
        property[R.string.v1_courseId.getStr()] = base.courseId
        property[R.string.v1_courseName.getStr()] = base.courseName ?: ""
        //内容类型
        property[R.string.v2_courseType.getStr()] = base.contentType

        return property
    }

    /**
     * Starts a new HashMap on every call, so keys added by one event never leak into another. It
     * writes the three base keys directly and then adds channel and price from the
     * CourseDetailPointShareProperty1.
     */
    private fun buildShareProperty1Map(property: CourseDetailPointShareProperty1): MutableMap<String, Any?> {

        val mapProperty: MutableMap<String, Any?> = hashMapOf()

        //课程id名称
        mapProperty[R.string.v1_courseId.getStr()] = property.courseId
        mapProperty[R.string.v1_courseName.getStr()] = property.courseName ?: ""
        //内容类型
        mapProperty[R.string.v2_courseType.getStr()] = property.contentType

        //课程频道
        mapProperty[R.string.v1_courseChannel.getStr()] = property.courseChannel
        //课程价格
        mapProperty[R.string.v2_coursePrice.getStr()] = property.coursePrice

        return mapProperty
    }

    /**
     * The fuller builder: besides the base keys it adds course type, apply and quality types
     * wrapped in JSONArray, channel, price and two location keys, on a new HashMap each call.
     */
    private fun buildSharePropertyMap(property: CourseDetailPointShareProperty): MutableMap<String, Any?> {

        val mapProperty: MutableMap<String, Any?> = hashMapOf()

        //课程id名称
        mapProperty[R.string.v1_courseId.getStr()] = property.courseId
        mapProperty[R.string.v1_courseName.getStr()] = property.courseName ?: ""
        //课程类型
        mapProperty[R.string.v1_courseType.getStr()] = property.courseType
        //课程使用类型与质量类型
        mapProperty[R.string.v1_courseApplyType.getStr()] = JSONArray(property.applyType)
        mapProperty[R.string.v1_courseQualityType.getStr()] = JSONArray(property.qualityType)
        //内容类型
        mapProperty[R.string.v2_courseType.getStr()] = property.contentType

        //课程频道、课程价格
        mapProperty[R.string.v1_courseChannel.getStr()] = property.channelId
        mapProperty[R.string.v2_coursePrice.getStr()] = property.coursePrice
        //位置来源
        mapProperty[R.string.v1_placeSource.getStr()] = 1
        mapProperty[R.string.v2_sourceLocation.getStr()] = property.from4

        return mapProperty
    }

    /** 课程详情主界面 */


    /**
     * 浏览课程
     */

    /**
     * 页面停留
     */
    @JvmStatic
    fun courseDetailScan(cdpsp: CourseDetailPointShareProperty) {
        val property = buildSharePropertyMap(cdpsp)
        //是否锁定
        property[R.string.v1_isLockedCourse.getStr()] = cdpsp.isLockCourse
        //是否配套资料
        property[R.string.v1_isDataProvided.getStr()] = cdpsp.isDataProvided
        //是否商务课
        property[R.string.v2_isBusiness.getStr()] = cdpsp.isBusiness
        // Unlike the other course events, this one goes through trackDurationEndFromMap rather
        // than trackObj, after the lock, materials and business flags are added to the built map.
        AnalyticsManager.trackDurationEndFromMap(R.string.v1_ysz_coursePage.getStr(), property)
    }

    /** 其他用户行为 */

    /**
     * 课程详情页的点击购买
     * @param buyTeacher 一组老师id
     * @param buySource  参考 course_constants
     */
    @JvmStatic
    fun courseClickBuy(cdpsp: CourseDetailPointShareProperty, buyTeacher: List<String>?, buySource: Int) {

        val property = buildSharePropertyMap(cdpsp)
        // buyTeacher goes through JSONArray's Collection constructor, so a null list is recorded
        // as an empty array rather than being left out.
        property[R.string.v1_courseBuyTeacher.getStr()] = JSONArray(buyTeacher)
        property[R.string.v1_courseBuySource.getStr()] = buySource

        AnalyticsManager.trackObj(R.string.v1_ysz_courseBuy.getStr(), property)

    }

    /**
     * 课程详情页的点击试看
     * @param page 老师id
     */
    fun courseTryWatch(cdpsp1: CourseDetailPointShareProperty1, watchSource: Int, page: List<String>?) {

        // This method and the others without @JvmStatic are reached from Java through
        // CourseAnalytics.INSTANCE.
        val property = buildShareProperty1Map(cdpsp1)
        property[R.string.v1_courseTrySource.getStr()] = watchSource
        // The teacher ids arrive in the parameter named page and are stored under
        // v1_courseTeacher, and a null list becomes an empty JSON array.
        property[R.string.v1_courseTeacher.getStr()] = JSONArray(page)

        AnalyticsManager.trackObj(R.string.v2_ysz_courseTryBut.getStr(), property)

    }

    /**
     * 课程详情页的点击下载
     */
    fun courseDownLoad(cdpsp1: CourseDetailPointShareProperty1) {

        // Records only the channel-and-price map, with no keys of its own.
        val property = buildShareProperty1Map(cdpsp1)
        AnalyticsManager.trackObj(R.string.v2_ysz_courseDown.getStr(), property)
    }

    /**
     * 课程详情页的点击分享
     * @param shareSource 课程分享来源(参考course_constants)
     */
    fun courseShare(cdpsp1: CourseDetailPointShareProperty1, shareSource: Int) {

        val property = buildShareProperty1Map(cdpsp1)
        // The share source is an unchecked Int, and the lock flag is read from the same
        // CourseDetailPointShareProperty1 object.
        property[R.string.v1_courseShareSource.getStr()] = shareSource
        //是否锁定
        property[R.string.v1_isLockedCourse.getStr()] = cdpsp1.isLockCourse

        AnalyticsManager.trackObj(R.string.v1_ysz_courseShare.getStr(), property)

    }

    /**
     * 课程详情页的点击了解更多
     */
    fun courseLookMore(cdpsp1: CourseDetailPointShareProperty1) {

        val property = buildShareProperty1Map(cdpsp1)

        AnalyticsManager.trackObj(R.string.v2_ysz_courseDisMore.getStr(), property)
    }

    /**
     * 课程互动处统计
     */
    fun courseInteractive(activeType: String, cdpsp: CourseDetailPointShareProperty) {
        // Built by hand instead of through buildSharePropertyMap, so this event carries course
        // type, content type, price and source location but not apply type, quality type or
        // channel.
        val property = hashMapOf<String, Any?>()

        property[R.string.v1_courseId.getStr()] = cdpsp.courseId
        property[R.string.v1_courseName.getStr()] = cdpsp.courseName ?: ""
        property[R.string.v1_courseType.getStr()] = cdpsp.courseType
        property[R.string.v2_courseType.getStr()] = cdpsp.contentType
        property[R.string.v2_coursePrice.getStr()] = cdpsp.coursePrice
        property[R.string.v2_sourceLocation.getStr()] = cdpsp.from4

        property[R.string.v1_courseActive.getStr()] = activeType

        // The same fixed placeSource of 1 that buildSharePropertyMap writes.
        property[R.string.v1_placeSource.getStr()] = 1
        AnalyticsManager.trackObj(R.string.v1_ysz_courseActive.getStr(), property)
    }


    /**
     * 点击目录打开详情
     *
     * @param courseListSource 打开方式 参考包含的常量
     */
    fun clickCatalog(cdpsp1: CourseDetailPointShareProperty1, courseListSource: Int) {

        val property = buildShareProperty1Map(cdpsp1)
        property[R.string.v1_courseListSource.getStr()] = courseListSource

        AnalyticsManager.trackObj(R.string.v2_ysz_courseList.getStr(), property)
    }

    /**
     * 支付事件
     *
     */
    @JvmStatic
    fun coursePayResult(cdpsp: CourseDetailPointShareProperty, buyEnd: Int) {

        // The same map as courseClickBuy without the teachers and buy source, with the payment
        // outcome added.
        val property = buildSharePropertyMap(cdpsp)
        property[R.string.v1_courseBuyEnd.getStr()] = buyEnd

        AnalyticsManager.trackObj(R.string.v1_ysz_courseBuyResult.getStr(), property)
    }

    /**
     * 课程观看时间
     * @param watchTime 观看时长
     * @param courseTime 课程总时长
     */
    @JvmStatic
    fun courseWatchTime(cdpsp: CourseDetailPointShareProperty, watchTime: Long, courseTime: Long) {

        val property = buildSharePropertyMap(cdpsp)

        // watchTime and courseTime are stored as raw Longs, with no unit conversion and no check
        // that one is not larger than the other.
        property[R.string.v1_watchTime.getStr()] = watchTime
        property[R.string.v2_courseTime.getStr()] = courseTime
        //是否锁定
        property[R.string.v1_isLockedCourse.getStr()] = cdpsp.isLockCourse
        //是否配套资料
        property[R.string.v1_isDataProvided.getStr()] = cdpsp.isDataProvided
        //是否商务课
        property[R.string.v2_isBusiness.getStr()] = cdpsp.isBusiness

        AnalyticsManager.trackObj(R.string.v1_ysz_courseWatch.getStr(), property)
    }

    fun toCatalog(c: CourseDetailPointSharePropertyBase) {
        // An empty map with only the base keys, so this event carries the course identity without
        // channel, price or location.
        val property = createEmptyMap()
        putBaseProperties(property, c)

        AnalyticsManager.trackObj(R.string.v2_ysz_toCourseCatalog.getStr(), property)
    }

    fun clickAdditionalQuestion(c: CourseDetailPointPropertyCatalog) {
        val property = createEmptyMap()
        // The return value of putCatalogProperties is not used because it is the same map that was
        // passed in.
        putCatalogProperties(property, c)

        AnalyticsManager.trackObj(R.string.v2_ysz_clickCourseQuestion.getStr(), property)
    }

    fun questionAuthDialogHandle(c: CourseDetailPointPropertyCatalog, handle: String) {
        val property = createEmptyMap()
        putCatalogProperties(property, c)
        // The handle text is added on top of the shared catalog keys; answerLimit follows the same
        // pattern with its own key and event name.
        property[R.string.v2_handle.getStr()] = handle

        AnalyticsManager.trackObj(R.string.v2_ysz_courseAnswerLimitAuth.getStr(), property)

    }

    fun answerLimit(c: CourseDetailPointPropertyCatalog, limit: String) {
        val property = createEmptyMap()
        putCatalogProperties(property, c)
        property[R.string.v2_answerLimit.getStr()] = limit

        AnalyticsManager.trackObj(R.string.v2_ysz_courseAnswerLimit.getStr(), property)

    }


    /**
     * Returns a new HashMap on every call, so the four catalog-based methods never share a map.
     */
    private fun createEmptyMap(): MutableMap<String, Any?> = hashMapOf()
}
