/*
 * Hosts the live tab's Flutter page on its own engine, drawn to a transparent texture and starting
 * at the live_main route. A router selection that arrives before the channel exists is kept in
 * pendingChannelId. initChannel then passes it to the LiveChannel constructor, which forwards it
 * through the common arguments. Once the channel exists, selections go to it directly.
 */
package cn.org.dalrifen.solterex.live.home

import android.app.Activity

import androidx.appcompat.app.AppCompatActivity

import cn.org.dalrifen.solterex.course.home.IRouterSelectedChannel
import cn.org.dalrifen.solterex.flutter.BaseFlutterFragment

import io.flutter.embedding.android.RenderMode
import io.flutter.embedding.android.TransparencyMode
import io.flutter.embedding.engine.dart.DartExecutor

class LiveTabFlutterFragment : BaseFlutterFragment<LiveChannel>(), IRouterSelectedChannel {
    companion object {
        fun newFragment(): LiveTabFlutterFragment {
            return NewEngineFragmentBuilder(LiveTabFlutterFragment::class.java).renderMode(RenderMode.texture)
                .initialRoute("live_main")
                .transparencyMode(TransparencyMode.transparent)
                .build()
        }
    }

    /**
     * Holds only the latest selection made before initChannel, because each earlier one is
     * overwritten, and it is cleared as soon as the channel takes it.
     */
    private var pendingChannelId: Long? = null

    override fun pvEnable(): Boolean {
        return false
    }
    fun closeChannelDirectDialog() {
        channel?.closeChannelDirectDialog()
    }
    override fun initChannel(activity: Activity, dartExecutor: DartExecutor): LiveChannel {
        return LiveChannel(activity as AppCompatActivity, dartExecutor, pendingChannelId).also{
            pendingChannelId = null
        }
    }

    override fun setRouterSelectedChannel(channelId: Long) {
        channel?.setRouterSelectedChannel(channelId) ?: run {
            pendingChannelId = channelId
        }
    }
}
