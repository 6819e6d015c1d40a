/*
 * Hosts the studio list Flutter page and keeps it in step with studio follow changes: while its
 * view exists it is subscribed to the event bus, and each AttentionStudioEvent is handed to
 * StudioListChannel for forwarding to Flutter.
 */
package cn.org.dalrifen.solterex.flutter.page.studio

import android.app.Activity
import android.os.Bundle
import android.view.View

import cn.org.dalrifen.solterex.flutter.BaseFlutterFragment
import cn.org.dalrifen.solterex.net.event.AttentionStudioEvent
import cn.org.dalrifen.solterex.utils.EventUitl

import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.android.TransparencyMode
import io.flutter.embedding.engine.dart.DartExecutor

import org.greenrobot.eventbus.Subscribe

/**
 * 工作室列表
 */
class StudioListFragment : BaseFlutterFragment<StudioListChannel>() {
    override fun initChannel(activity: Activity, dartExecutor: DartExecutor): StudioListChannel {
        return StudioListChannel(activity, dartExecutor)
    }

    override fun onDestroyView() {
        // The subscription ends with the view, pairing the registration in onViewCreated.
        EventUitl.unregister(this)
        super.onDestroyView()
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventUitl.register(this)
    }
    
    
    /**
     * 工作室关注后刷新
     */
    @Subscribe
    fun syncStudioFocus(event: AttentionStudioEvent){
        // If channel is still null the event is ignored.
        channel?.syncStudioAttention(event)
    }

    companion object {
        fun newInstance(isAllStudio:Boolean?): StudioListFragment =
            FlutterFragment.NewEngineFragmentBuilder(StudioListFragment::class.java)
                .initialRoute(if (isAllStudio == false) "focus_studio_list" else "all_studio_list")
                .transparencyMode(TransparencyMode.transparent).build<StudioListFragment>()
    }
}
