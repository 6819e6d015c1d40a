/*
 * Flutter channel for the catalog course list page. Its common arguments combine the passed list
 * parameters with the current global course label. It can also push a course-label sync message to
 * Flutter for a given type id.
 */
package cn.org.dalrifen.solterex.course.home.catalog

import android.app.Activity
import cn.org.dalrifen.solterex.course.CourseConstant
import cn.org.dalrifen.solterex.flutter.channel.BaseFlutterChannel
import cn.org.dalrifen.solterex.flutter.channel.FlutterChannelCourseLabel
import cn.org.dalrifen.solterex.utils.LogUtils
import io.flutter.embedding.engine.dart.DartExecutor

/**
 * 课程目录-课程列表通道
 * @param param 传给课程列表
 */
class CatalogCourseChannel(
    activity: Activity,
    dartExecutor: DartExecutor,
    private val param: CourseCatalogCourseListParam?,
) : BaseFlutterChannel(activity, dartExecutor) {

    private val courseLabelChannel = FlutterChannelCourseLabel(activity, dartExecutor)

    override fun addCommonArgs(commonArgMap: HashMap<String, Any?>) {
        with(param) {
            // A null param falls back to an empty name and type id 0, while both catalog names are
            // sent as null.
            commonArgMap["name"] = this?.name ?: ""
            commonArgMap["typeId"] = this?.typeId ?: 0L
            commonArgMap["catalogName1"] = this?.catalogName1
            commonArgMap["catalogName2"] = this?.catalogName2
        }
        commonArgMap["courseLabel"] = CourseConstant.INSTANCE.courseLabel
        LogUtils.log("commonArgMap：${commonArgMap}")
    }

    /**
     * 同步课程标签到 Flutter
     */
    fun courseLabel(typeId: Long) {
        // Sent over the base class's syncData channel, with only typeId in the arguments map.
        callFlutter(syncData.channel, "sync_method_course_label", HashMap<String, Any?>().also {
            it["typeId"] = typeId
        })
    }

}
