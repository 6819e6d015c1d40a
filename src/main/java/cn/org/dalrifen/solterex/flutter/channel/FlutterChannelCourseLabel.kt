/*
 * Handles course label calls from Flutter on channel_course_label. For method_label, the argument
 * is a JSON string parsed into CourseIdParams. A parsed value posts a CourseLabelEvent carrying
 * the typeId and the activity's hash code. If the typeId is new, it is also added to the shared
 * followed label list, and that list is saved as JSON to shared preferences.
 */
package cn.org.dalrifen.solterex.flutter.channel

import android.app.Activity

import cn.org.dalrifen.solterex.course.CourseConstant
import cn.org.dalrifen.solterex.engine.cache.SharedPreferencesCache
import cn.org.dalrifen.solterex.flutter.FlutterHelper
import cn.org.dalrifen.solterex.net.event.CourseLabelEvent
import cn.org.dalrifen.solterex.utils.EventUitl
import cn.org.dalrifen.solterex.utils.JsonUtil
import cn.org.dalrifen.solterex.utils.LogUtils

import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodChannel

/**
 * 课程标签的相关功能与逻辑
 */
class FlutterChannelCourseLabel(activity: Activity, dartExecutor: DartExecutor) {
    private val channel = FlutterHelper.newFlutterChannel(
        dartExecutor,
        "channel_course_label",
        Handler(activity)
    )

    private class Handler(private val activity: Activity) : BaseMethodCallHandler() {
        override fun handle(method: String?, args: Any?, result: MethodChannel.Result) {
            when (method) {
                "method_label" -> {//获取课程标签
                    LogUtils.log("args:$args")
                    val inputParams: String? = args as? String
                    // Null, empty or unparsable input yields null, so nothing below runs. Parse
                    // errors are printed, not thrown.
                    val courseIdParams: CourseIdParams? = if (inputParams.isNullOrEmpty()) null else try {
                        JsonUtil.gson.fromJson(inputParams, CourseIdParams::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }

                    courseIdParams?.apply {
                        EventUitl.post(CourseLabelEvent(this.typeId, activity.hashCode()))
                        val courseConstant = CourseConstant.INSTANCE
                        // 更新标签关注状态
                        if(!courseConstant.courseLabel.contains(typeId)){
                            courseConstant.courseLabel.add(typeId)
                            SharedPreferencesCache.putStringCourseLabelKey(JsonUtil.object2Json(courseConstant.courseLabel))
                        }
                    }
                }
            }
        }
    }
}
