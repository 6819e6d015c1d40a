/*
 * Hosts the message list Flutter screen: newFragment builds a transparent fragment on a new engine
 * that opens the message_list route, and initChannel binds a MessageChannel to that engine's Dart
 * executor.
 */
package cn.org.dalrifen.solterex.mine.message

import android.app.Activity
import cn.org.dalrifen.solterex.flutter.BaseFlutterFragment
import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.android.TransparencyMode
import io.flutter.embedding.engine.dart.DartExecutor

class MessageFragment: BaseFlutterFragment<MessageChannel>(){

    companion object {

        fun newFragment() = NewEngineFragmentBuilder(MessageFragment::class.java)
            .initialRoute("message_list")
            .transparencyMode(TransparencyMode.transparent)
            .build<FlutterFragment>()!!
    }

    override fun initChannel(activity: Activity, dartExecutor: DartExecutor): MessageChannel {
        return MessageChannel(activity,dartExecutor)
    }
}
