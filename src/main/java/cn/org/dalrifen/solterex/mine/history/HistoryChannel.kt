/*
 * Declares the channel for the history Flutter screen; it adds nothing to its base channel.
 */
package cn.org.dalrifen.solterex.mine.history

import android.app.Activity
import cn.org.dalrifen.solterex.flutter.channel.BaseFlutterChannel
import io.flutter.embedding.engine.dart.DartExecutor

class HistoryChannel(activity: Activity, dartExecutor: DartExecutor): BaseFlutterChannel(activity, dartExecutor){
}
