/*
 * Supplies the course list Flutter page with its common arguments and lets native code push course
 * label changes to it. addCommonArgs puts the list type and the current CourseConstant course
 * label into the common argument map; courseLabel sends a typeId on syncData's channel.
 */
package cn.org.dalrifen.solterex.flutter.page.course

import android.app.Activity
import android.os.Bundle
import cn.org.dalrifen.solterex.course.CourseConstant
import cn.org.dalrifen.solterex.flutter.channel.BaseFlutterChannel
import cn.org.dalrifen.solterex.flutter.channel.FlutterChannelCourseLabel
import cn.org.dalrifen.solterex.utils.LogUtils
import io.flutter.embedding.engine.dart.DartExecutor
import java.util.HashMap

class CourseListChannel(activity: Activity, dartExecutor: DartExecutor, private val arguments: Bundle?) :
    BaseFlutterChannel(activity, dartExecutor) {

    private val courseLabelChannel = FlutterChannelCourseLabel(activity, dartExecutor)

    //添加公共参数
    override fun addCommonArgs(commonArgMap: HashMap<String, Any?>) {
        // With no Bundle the type is 1, but a Bundle lacking "type" makes getInt return 0.
        commonArgMap["type"] = arguments?.getInt("type") ?: 1
        commonArgMap["courseLabel"] = CourseConstant.INSTANCE.courseLabel
        LogUtils.log("commonArgMap：$commonArgMap")
    }

    fun courseLabel(typeId: Long) {
        val map = HashMap<String, Any?>()
        map["typeId"] = typeId
        callFlutter(syncData.channel, "sync_method_course_label", map)
    }
}
