/*
 * Channel for the course_new Flutter page, adding nothing to BaseFlutterChannel.
 */
package cn.org.dalrifen.solterex.flutter.page.course

import android.app.Activity
import cn.org.dalrifen.solterex.flutter.channel.BaseFlutterChannel
import io.flutter.embedding.engine.dart.DartExecutor

class CourseNewChannel(activity: Activity, dartExecutor: DartExecutor) : BaseFlutterChannel(activity, dartExecutor)
