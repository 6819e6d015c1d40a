/*
 * Channel for the studio list page that can push a studio follow change to the Flutter side after
 * creation.
 */
package cn.org.dalrifen.solterex.flutter.page.studio

import android.app.Activity

import cn.org.dalrifen.solterex.flutter.FlutterHelper
import cn.org.dalrifen.solterex.flutter.channel.BaseFlutterChannel
import cn.org.dalrifen.solterex.net.event.AttentionStudioEvent

import io.flutter.embedding.engine.dart.DartExecutor

/**
 * 工作室列表 studio
 */
class StudioListChannel(activity: Activity, dartExecutor: DartExecutor) :
    BaseFlutterChannel(activity, dartExecutor) {

    /**
     * 关注工作室之后同步
     */
    fun syncStudioAttention(event: AttentionStudioEvent) {
        // Uses the channel held in the base class's syncData.
        FlutterHelper.syncStudioAttention(syncData.channel, event)
    }
}
