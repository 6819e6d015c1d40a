/*
 * Bridges the live home tab to Flutter: it hands over a starting channel ID and pushes later
 * channel selections. An ID given at construction goes out once, inside the common arguments.
 * Selections made later go straight over the sync channel.
 */
package cn.org.dalrifen.solterex.live.home

import androidx.appcompat.app.AppCompatActivity

import cn.org.dalrifen.solterex.course.home.IRouterSelectedChannel
import cn.org.dalrifen.solterex.flutter.channel.BaseFlutterChannel
import cn.org.dalrifen.solterex.flutter.channel.FlutterChannelPay

import io.flutter.embedding.engine.dart.DartExecutor

class LiveChannel(
    activity: AppCompatActivity,
    dartExecutor: DartExecutor,
    channelId: Long?,
) : BaseFlutterChannel(activity, dartExecutor), IRouterSelectedChannel {

    /**
     * Null once it has been consumed, so a second addCommonArgs call leaves the channelId key out
     * of the map instead of sending null.
     */
    private var pendingChannelId: Long? = channelId

    private val payChannel = FlutterChannelPay(activity, dartExecutor)

    /**
     * 待传的ChannelID只随公共参数传一次，传完即清空
     */
    override fun addCommonArgs(commonArgMap: HashMap<String, Any?>) {
        pendingChannelId?.let {
            commonArgMap["channelId"] = it
            pendingChannelId = null
        }
    }

    /**
     * 把其他功能带过来的ChannelID参数传给Flutter端
     */
    override fun setRouterSelectedChannel(channelId: Long) {
        // This ID is not stored, so a later addCommonArgs call never sends it again.
        callFlutter(
            syncData.channel,
            "sync_selected_channel",
            mapOf("channelId" to channelId)
        )
    }
}
