package cn.org.dalrifen.solterex.flutter.page.interestArea

import android.app.Activity

import cn.org.dalrifen.solterex.flutter.channel.BaseFlutterChannel

import io.flutter.embedding.engine.dart.DartExecutor

/**
 * 兴趣标签选择
 */
class InterestAreaChannel(activity: Activity, dartExecutor: DartExecutor) :
    BaseFlutterChannel(activity, dartExecutor) {

}
