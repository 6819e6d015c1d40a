/*
 * Declares the channel for the message list Flutter screen; it adds no behavior to its base
 * channel.
 */
package cn.org.dalrifen.solterex.mine.message

import android.app.Activity
import cn.org.dalrifen.solterex.flutter.channel.BaseFlutterChannel
import io.flutter.embedding.engine.dart.DartExecutor

class MessageChannel(activity: Activity, dartExecutor: DartExecutor): BaseFlutterChannel(activity, dartExecutor){

}
