/*
 * Concrete Flutter fragment whose channel is a plain BaseFlutterChannel, so a page can be hosted
 * without a dedicated channel subclass.
 */
package cn.org.dalrifen.solterex.flutter

import android.app.Activity
import cn.org.dalrifen.solterex.flutter.channel.BaseFlutterChannel
import io.flutter.embedding.engine.dart.DartExecutor

class BaseFlutterFragmentImp : BaseFlutterFragment<BaseFlutterChannel>() {
    override fun initChannel(activity: Activity, dartExecutor: DartExecutor): BaseFlutterChannel {
        return BaseFlutterChannel(activity, dartExecutor)
    }

}
