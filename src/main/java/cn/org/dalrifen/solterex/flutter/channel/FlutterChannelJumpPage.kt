/*
 * Registers MethodCallHandlerJumpPage for the given activity on the jump_page channel at
 * construction, so Flutter's jump_page calls are handled natively from then on.
 */
package cn.org.dalrifen.solterex.flutter.channel

import android.app.Activity

import cn.org.dalrifen.solterex.flutter.FlutterHelper
import cn.org.dalrifen.solterex.flutter.handler.MethodCallHandlerJumpPage

import io.flutter.embedding.engine.dart.DartExecutor

/**
 * 负责跳转页面的Flutter通道调用，传递到Native去处理页面跳转
 */
class FlutterChannelJumpPage(activity: Activity, dartExecutor: DartExecutor) {
    private val channel = FlutterHelper.newFlutterChannel(
        dartExecutor,
        "jump_page", MethodCallHandlerJumpPage(activity)
    )
}
