/*
 * Hosts the collection page in Flutter on a new transparent engine at the my_collection route. It
 * relays course label events from the event bus to CollectChannel. It registers on the bus in
 * onViewCreated and unregisters in onDestroyView, so events are handled only while the view
 * exists.
 */
package cn.org.dalrifen.solterex.mine.collect

import android.app.Activity
import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope

import cn.org.dalrifen.solterex.flutter.BaseFlutterFragment
import cn.org.dalrifen.solterex.net.event.CourseLabelEvent
import cn.org.dalrifen.solterex.utils.EventUitl

import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.android.TransparencyMode
import io.flutter.embedding.engine.dart.DartExecutor

import kotlinx.coroutines.cancel

import org.greenrobot.eventbus.Subscribe

class CollectFragment : BaseFlutterFragment<CollectChannel>() {
    override fun syncParamsToFlutter() {
        channel?.syncParam2Flutter()
    }

    @Subscribe
    fun courseLabel(event: CourseLabelEvent) {
        // Skips events whose hashCode field equals this fragment's activity hash, so only events
        // posted from another activity reach Flutter.
        if (event.hashCode != activity.hashCode()) {
            channel?.courseLabel(event.typeId)
        }
    }

    companion object {
        fun newFragment(): FlutterFragment {
            return NewEngineFragmentBuilder(CollectFragment::class.java)
                .initialRoute("my_collection")
                .transparencyMode(TransparencyMode.transparent)
                .build()
        }
    }

    override fun initChannel(activity: Activity, dartExecutor: DartExecutor): CollectChannel {
        return CollectChannel(activity, dartExecutor)
    }

    override fun onDestroyView() {
        // Unregisters before the base class teardown runs, pairing the register call in
        // onViewCreated.
        EventUitl.unregister(this)
        lifecycleScope.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventUitl.register(this)
    }
}
