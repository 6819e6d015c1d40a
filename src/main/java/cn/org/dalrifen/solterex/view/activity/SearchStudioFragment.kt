/*
 * Flutter fragment for searching studios. It listens on the event bus while its view exists and
 * forwards each AttentionStudioEvent to its StudioListChannel, so the Flutter list can sync
 * attention state.
 */
package cn.org.dalrifen.solterex.view.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import cn.org.dalrifen.solterex.flutter.BaseFlutterFragment
import cn.org.dalrifen.solterex.flutter.page.studio.StudioListChannel
import cn.org.dalrifen.solterex.net.event.AttentionStudioEvent
import cn.org.dalrifen.solterex.utils.EventUitl
import io.flutter.embedding.engine.dart.DartExecutor
import org.greenrobot.eventbus.Subscribe

/**
 * 搜索直播间Fragment
 */
class SearchStudioFragment : BaseFlutterFragment<StudioListChannel>() {
    override fun initChannel(activity: Activity, dartExecutor: DartExecutor): StudioListChannel {
        return StudioListChannel(activity, dartExecutor)
    }

    override fun onDestroyView() {
        // Unregisters before the base teardown, matching the register call in onViewCreated, so no
        // events arrive after the view is gone.
        EventUitl.unregister(this)
        super.onDestroyView()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventUitl.register(this)
    }
    /**
     * 同步已关注id
     */
    @Subscribe
    fun syncStudioFocus(event: AttentionStudioEvent) {
        // Does nothing while channel is null.
        channel?.syncStudioAttention(event)
    }
}
