/*
 * Hosts the studio home Flutter page and passes app events into it. newFragment builds the
 * fragment on a new engine at the studio_home route and puts the param into its arguments, and
 * initChannel hands those arguments to StudioHomeChannel. Between onViewCreated and onDestroyView
 * the fragment is registered on the event bus. Its three main-thread subscribers forward studio
 * info, attention and live-edit events to the channel.
 */
package cn.org.dalrifen.solterex.mine.studio

import android.app.Activity
import android.os.Bundle
import android.view.View
import cn.org.dalrifen.solterex.flutter.BaseFlutterFragment
import cn.org.dalrifen.solterex.live.create.EditLiveEvent
import cn.org.dalrifen.solterex.live.studio.UpdateStudioParam
import cn.org.dalrifen.solterex.net.event.AttentionStudioEvent
import cn.org.dalrifen.solterex.route.RouteParam
import cn.org.dalrifen.solterex.utils.EventUtil
import cn.org.dalrifen.solterex.view.activity.BaseActivity
import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.engine.dart.DartExecutor
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StudioHomeFragment2: BaseFlutterFragment<StudioHomeChannel>(){

    companion object {

        fun newFragment(param:StudioHomeParam?) = NewEngineFragmentBuilder(StudioHomeFragment2::class.java)
            .initialRoute("studio_home")
            .build<FlutterFragment>()?.apply {
                // The param is stored only when the built fragment already has an arguments
                // bundle; otherwise it is dropped and the channel finds no studio.
                arguments?.let { with(RouteParam) { it.putObj(param) } }
            }!!
    }

    override fun initChannel(activity: Activity, dartExecutor: DartExecutor): StudioHomeChannel {
        return StudioHomeChannel(activity as BaseActivity,dartExecutor,arguments)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        EventUtil.INSTANCE.register(this)
    }

    override fun onDestroyView() {

        // Unregistering before the view is torn down stops events from reaching the channel once
        // the view is gone.
        EventUtil.INSTANCE.unregister(this)
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStudioInfoChange(usp:UpdateStudioParam){
        // While channel is null, the event is silently dropped.
        channel?.syncStudioInfo(usp)
    }

    /**
     * 关注直播间状态改变
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun attentionStudio(event:AttentionStudioEvent){
        channel?.syncStudioFocus(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun editLive(event: EditLiveEvent){
        channel?.syncLive(event.sib)
    }

}
