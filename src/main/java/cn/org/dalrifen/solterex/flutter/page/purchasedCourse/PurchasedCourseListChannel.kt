package cn.org.dalrifen.solterex.flutter.page.purchasedCourse

import android.app.Activity

import cn.org.dalrifen.solterex.flutter.channel.BaseFlutterChannel

import io.flutter.embedding.engine.dart.DartExecutor

/**
 * 已购课程 PurchaseCourse
 */
class PurchasedCourseListChannel(activity: Activity, dartExecutor: DartExecutor) :
    BaseFlutterChannel(activity, dartExecutor) {

}
