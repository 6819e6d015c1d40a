/*
 * Bridges the collection page to Flutter. It adds the course label list to the common arguments
 * and pushes a selected course type ID over the sync channel.
 */
package cn.org.dalrifen.solterex.mine.collect

import android.app.Activity

import cn.org.dalrifen.solterex.course.CourseConstant
import cn.org.dalrifen.solterex.flutter.channel.BaseFlutterChannel
import cn.org.dalrifen.solterex.flutter.channel.FlutterChannelCourseLabel
import cn.org.dalrifen.solterex.utils.LogUtils

import io.flutter.embedding.engine.dart.DartExecutor

class CollectChannel(
    activity: Activity,
    dartExecutor: DartExecutor,
) : BaseFlutterChannel(activity, dartExecutor) {
    private val courseLabelChannel = FlutterChannelCourseLabel(activity, dartExecutor)

    override fun addCommonArgs(commonArgMap: HashMap<String, Any?>) {
        //课程类别列表
        commonArgMap["courseLabel"] = CourseConstant.INSTANCE.courseLabel
        LogUtils.log("commonArgMap：${commonArgMap}")
    }

    /**
     * CollectFragment calls this when a course label event comes from a different activity. The ID
     * is sent under the typeId key.
     */
    fun courseLabel(typeId: Long) {
        val map = HashMap<String, Any>()
        map["typeId"]=typeId
        callFlutter(syncData.channel, "sync_method_course_label", map)
    }
}
