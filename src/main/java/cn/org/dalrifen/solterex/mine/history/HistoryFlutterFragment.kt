/*
 * Hosts the history Flutter screen and pairs the fragment's Dart executor with a HistoryChannel
 * through initChannel.
 */
package cn.org.dalrifen.solterex.mine.history

import android.app.Activity
import cn.org.dalrifen.solterex.flutter.BaseFlutterFragment
import io.flutter.embedding.android.TransparencyMode
import io.flutter.embedding.engine.dart.DartExecutor

class HistoryFlutterFragment:BaseFlutterFragment<HistoryChannel>(){

    companion object {

        /**
         * Builds the fragment on a new Flutter engine that opens the my_history Dart route with a
         * transparent surface, and returns it typed as HistoryFlutterFragment.
         */
        fun newFragment() = NewEngineFragmentBuilder(HistoryFlutterFragment::class.java)
            .initialRoute("my_history")
            .transparencyMode(TransparencyMode.transparent)
            .build<HistoryFlutterFragment>()!!
    }

    override fun initChannel(activity: Activity, dartExecutor: DartExecutor): HistoryChannel {
        return HistoryChannel(activity,dartExecutor)
    }
}
