/*
 * Registers a MethodCallHandlerAndroid on the ysz_android_channel channel of the given
 * DartExecutor as soon as an instance is built.
 */
package cn.org.dalrifen.solterex.flutter.channel

import cn.org.dalrifen.solterex.flutter.FlutterHelper
import cn.org.dalrifen.solterex.flutter.handler.MethodCallHandlerAndroid

import io.flutter.embedding.engine.dart.DartExecutor

class FlutterChannelAndroid(dartExecutor: DartExecutor) {
    private val channel = FlutterHelper.newFlutterChannel(
        dartExecutor,
        "ysz_android_channel",
        MethodCallHandlerAndroid()
    )
}
