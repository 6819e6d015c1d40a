/*
 * Bridges the video topic list Flutter page to native code, adding nothing beyond what
 * BaseFlutterChannel provides.
 */
package cn.org.dalrifen.solterex.flutter.page.videoTopic

import android.app.Activity

import cn.org.dalrifen.solterex.flutter.channel.BaseFlutterChannel

import io.flutter.embedding.engine.dart.DartExecutor

class VideoTopicListChannel(
    activity: Activity,
    dartExecutor: DartExecutor,
) : BaseFlutterChannel(activity, dartExecutor) {


}
