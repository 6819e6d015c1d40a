/*
 * Registers MethodCallHandlerCallNative on the call_native_methods channel at construction. It
 * passes along the activity and the optional image callback, which defaults to null.
 */
package cn.org.dalrifen.solterex.flutter.channel

import android.app.Activity

import cn.org.dalrifen.solterex.flutter.FlutterHelper
import cn.org.dalrifen.solterex.flutter.handler.MethodCallHandlerCallNative

import io.flutter.embedding.engine.dart.DartExecutor

class FlutterChannelCallNative(activity: Activity, dartExecutor: DartExecutor,imageCallback:((String)->Unit)? = null) {
    private val channel = FlutterHelper.newFlutterChannel(dartExecutor, "call_native_methods",
        MethodCallHandlerCallNative(activity, imageCallback))
}
