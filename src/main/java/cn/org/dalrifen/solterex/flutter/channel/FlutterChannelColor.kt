/*
 * Registers a color handler on the ysz_color channel. The activity is passed only if it implements
 * IFlutterHandlerColor; otherwise null is passed.
 */
package cn.org.dalrifen.solterex.flutter.channel

import android.app.Activity

import cn.org.dalrifen.solterex.flutter.FlutterHelper

import io.flutter.embedding.engine.dart.DartExecutor

/**
 * 提供给Flutter获取Color。
 */
class FlutterChannelColor(activity: Activity, dartExecutor: DartExecutor) {
    private val channel = FlutterHelper.newFlutterChannel(
        dartExecutor,
        "ysz_color",
        Handler(activity as? IFlutterHandlerColor)
    )
}
