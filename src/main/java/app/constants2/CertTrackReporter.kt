/*
 * Builds course and certification analytics events and sends them through EventTracker. Each
 * public method starts from one of three shared builders and then adds its own keys and picks the
 * event id: buildBasicMap for ChannelCourseItem, buildProfileMap for DetailedCourseItem, or
 * fillStepFields for CatalogQuestion, which runs fillDetailFields first. All keys and event ids
 * come from string resources via getString4. Every call builds a new map, so nothing is shared
 * between calls. The integer and label constants are public values for callers.
 */
package app.constants2

import analytics.EventTracker
import ext.getString4
import app.course.detail.CatalogQuestion
import app.course.detail.ChannelCourseItem
import app.course.detail.CourseContent
import app.course.detail.DetailedCourseItem
import cn.org.dalrifen.solterex.R
import org.json.JSONArray

object CertTrackReporter {
    const val ACTION_VIEW = 1
    const val ACTION_SUBMIT = 2

    const val STEP_BASIC = 1
    const val STEP_DETAIL = 2
    const val STEP_REVIEW = 3

    const val MAX_TAG_COUNT = 8

    const val TYPE_DOCTOR = 1
    const val TYPE_HOSPITAL = 2
    const val TYPE_DEPT = 3
    const val CERT_STATUS_PENDING = 1
    const val CERT_STATUS_PASSED = 2

    const val SOURCE_HOME = 1
    const val SOURCE_LIST = 2
    const val SOURCE_SEARCH = 3
    const val SOURCE_DETAIL = 4
    const val SOURCE_OTHER = 5

    /**
     * User-facing labels are kept as literals, unlike the event keys, which come from resources.
     */
    const val LABEL_NOT_CERTIFIED = "未完成认证"
    const val LABEL_PROGRESS_INSUFFICIENT = "观看进度不足"
    const val LABEL_CERT_REVIEWING = "认证审核中"
    const val LABEL_GO_CERTIFY = "去认证"
    const val LABEL_CANCEL = "取消"

    fun reportBasicView(course: ChannelCourseItem) {
        val data = buildBasicMap(course)
        EventTracker.sendConvertedEvent(getString4(R.string.event_id_catalog_basic_view), data)
    }

    fun reportBasic(course: ChannelCourseItem) {
        val data = buildBasicMap(course)
        EventTracker.sendConvertedEvent(getString4(R.string.event_id_catalog_basic_catalog), data)
    }

    /**
     * The extra type is stored under the course category key, on top of the basic fields.
     */
    fun reportBasicWithType(course: ChannelCourseItem, type: Int) {
        val data = buildBasicMap(course)
        data[getString4(R.string.param_course_category)] = type
        EventTracker.sendConvertedEvent(getString4(R.string.event_id_catalog_basic_course_type), data)
    }

    fun reportBasicCode(course: ChannelCourseItem, code: Int) {
        val data = buildBasicMap(course)
        data[getString4(R.string.param_error_code)] = code
        // Adds the lock flag, read straight from the course, next to the error code.
        data[getString4(R.string.param_lock_course)] = course.isLockCourse
        EventTracker.sendConvertedEvent(getString4(R.string.event_id_catalog_basic_result), data)
    }

    fun reportBasicList(course: ChannelCourseItem, from: Int, shareChannelId: List<String>?) {
        val data = buildBasicMap(course)
        data[getString4(R.string.param_source)] = from
        // The share channel ids are wrapped in a JSONArray so the list goes out as one JSON value;
        // a null list gives an empty array.
        data[getString4(R.string.param_share_channel_id)] = JSONArray(shareChannelId)
        EventTracker.sendConvertedEvent(getString4(R.string.event_id_catalog_basic_list), data)
    }

    /**
     * CatalogQuestion is passed where fillDetailFields expects CourseContent, so each step event
     * carries the course id, name and content type before the catalog and question ids.
     */
    fun reportStep(question: CatalogQuestion) {
        val data = newMap()
        fillStepFields(data, question)
        EventTracker.sendConvertedEvent(getString4(R.string.event_id_catalog_question), data)
    }

    fun reportStepHandle(question: CatalogQuestion, handle: String) {
        val data = newMap()
        fillStepFields(data, question)
        data[getString4(R.string.param_handle)] = handle
        EventTracker.sendConvertedEvent(getString4(R.string.event_id_catalog_question_handle), data)
    }

    fun reportStepLimit(question: CatalogQuestion, limit: String) {
        val data = newMap()
        fillStepFields(data, question)
        data[getString4(R.string.param_over_limit)] = limit
        EventTracker.sendConvertedEvent(getString4(R.string.event_id_catalog_question_limit), data)
    }

    @JvmStatic
    fun reportCert(course: DetailedCourseItem, list: List<String>?, type: Int) {
        val m = buildProfileMap(course)
        // The list goes under the type id key as a JSON array, and the int goes under the type
        // key.
        m[getString4(R.string.param_type_id)] = JSONArray(list)
        m[getString4(R.string.param_type)] = type
        EventTracker.sendConvertedEvent(getString4(R.string.event_id_catalog_question_commit), m)
    }

    @JvmStatic
    fun reportCertDuration(course: DetailedCourseItem, sp: Long, cn: Long) {
        val m = buildProfileMap(course)
        // sp becomes the popup commit start time and cn the cert finish time; both are passed
        // through as the caller gives them, with no unit conversion here.
        m[getString4(R.string.param_popup_commit_start_time)] = sp
        m[getString4(R.string.param_popup_cert_finish_time)] = cn
        m[getString4(R.string.param_lock_course)] = course.isLockCourse
        m[getString4(R.string.param_apply_cert)] = course.isDataProvided
        m[getString4(R.string.param_business)] = course.isBusiness
        EventTracker.sendConvertedEvent(getString4(R.string.event_id_popup_commit_speed_time), m)
    }

    fun reportDetail(content: CourseContent) {
        val data = newMap()
        data[getString4(R.string.param_course_id)] = content.courseId
        data[getString4(R.string.param_course_name)] = content.courseName ?: ""
        data[getString4(R.string.param_course_content_type)] = content.contentType
        EventTracker.sendConvertedEvent(getString4(R.string.event_id_catalog_detail), data)
    }

    @JvmStatic
    fun reportCertStep(course: DetailedCourseItem, stepType: Int) {
        val m = buildProfileMap(course)
        m[getString4(R.string.param_step_type)] = stepType
        EventTracker.sendConvertedEvent(getString4(R.string.event_id_profile_tags), m)
    }

    @JvmStatic
    fun reportCertInfo(course: DetailedCourseItem) {
        val m = buildProfileMap(course)
        m[getString4(R.string.param_lock_course)] = course.isLockCourse
        m[getString4(R.string.param_apply_cert)] = course.isDataProvided
        m[getString4(R.string.param_business)] = course.isBusiness
        // Unlike the other profile events, this one goes through forwardEventWithProps.
        EventTracker.forwardEventWithProps(getString4(R.string.event_id_profile), m)
    }

    /**
     * Builds its map by hand rather than with buildProfileMap. It has the course id, name, type,
     * content type, price and from4 fields but not the certification type, certification name or
     * channel id, and it adds the activation channel. The map takes Any, so every value here must
     * be non-null.
     */
    fun reportActiveType(activeType: String, course: DetailedCourseItem) {
        val data: MutableMap<String, Any> = hashMapOf()
        data[getString4(R.string.param_course_id)] = course.courseId
        data[getString4(R.string.param_course_name)] = course.courseName ?: ""
        data[getString4(R.string.param_course_type)] = course.courseType
        data[getString4(R.string.param_course_content_type)] = course.contentType
        data[getString4(R.string.param_price_type)] = course.coursePrice
        data[getString4(R.string.param_from)] = course.from4
        data[getString4(R.string.param_activation_channel)] = activeType
        data[getString4(R.string.param_call_num)] = 1
        EventTracker.sendConvertedEvent(getString4(R.string.event_id_profile_active_type), data)
    }

    /**
     * Shared fields for ChannelCourseItem events; the returned map is new on each call, so callers
     * may add keys freely. Only courseName is null-checked, falling back to an empty string; the
     * map allows null for the other values.
     */
    private fun buildBasicMap(course: ChannelCourseItem): MutableMap<String, Any?> {
        val data: MutableMap<String, Any?> = newMap()
        data[getString4(R.string.param_course_id)] = course.courseId
        data[getString4(R.string.param_course_name)] = course.courseName ?: ""
        data[getString4(R.string.param_course_content_type)] = course.contentType
        data[getString4(R.string.param_channel_id)] = course.courseChannel
        data[getString4(R.string.param_price_type)] = course.coursePrice
        return data
    }

    /**
     * Shared fields for DetailedCourseItem events, including the applyType and qualityType lists
     * as JSON arrays and a fixed call count of 1, so every profile event counts as one call.
     */
    private fun buildProfileMap(course: DetailedCourseItem): MutableMap<String, Any?> {
        val data: MutableMap<String, Any?> = newMap()
        data[getString4(R.string.param_course_id)] = course.courseId
        data[getString4(R.string.param_course_name)] = course.courseName ?: ""
        data[getString4(R.string.param_course_type)] = course.courseType
        data[getString4(R.string.param_course_cert_type)] = JSONArray(course.applyType)
        data[getString4(R.string.param_course_cert_name)] = JSONArray(course.qualityType)
        data[getString4(R.string.param_course_content_type)] = course.contentType
        data[getString4(R.string.param_channel_id)] = course.channelId
        data[getString4(R.string.param_price_type)] = course.coursePrice
        data[getString4(R.string.param_call_num)] = 1
        data[getString4(R.string.param_from)] = course.from4
        return data
    }

    /**
     * Writes the course fields first, then the catalog and question ids, into the given map and
     * returns that same map.
     */
    private fun fillStepFields(map: MutableMap<String, Any?>, question: CatalogQuestion): MutableMap<String, Any?> {
        fillDetailFields(map, question)
        map[getString4(R.string.param_catalog_id)] = question.catalogId
        map[getString4(R.string.param_catalog_name)] = question.catalogName
        map[getString4(R.string.param_question_id)] = question.questionId
        return map
    }

    /**
     * Shared by fillStepFields; writes into the given map rather than a new one.
     */
    private fun fillDetailFields(map: MutableMap<String, Any?>, content: CourseContent): MutableMap<String, Any?> {
        map[getString4(R.string.param_course_id)] = content.courseId
        map[getString4(R.string.param_course_name)] = content.courseName ?: ""
        map[getString4(R.string.param_course_content_type)] = content.contentType
        return map
    }

    /**
     * Each call gives a new HashMap, so no map is shared between events.
     */
    private fun newMap(): MutableMap<String, Any?> = hashMapOf()
}
