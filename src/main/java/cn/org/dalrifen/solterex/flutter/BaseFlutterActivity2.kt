/*
 * Base activity whose Flutter fragment is a BaseFlutterFragmentImp on a new engine, opened at the
 * subclass's initRoute with a transparent background.
 */
package cn.org.dalrifen.solterex.flutter

import cn.org.dalrifen.solterex.flutter.channel.BaseFlutterChannel
import cn.org.dalrifen.solterex.route.RouteParam
import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.android.TransparencyMode

abstract class BaseFlutterActivity2 : BaseFlutterActivity<BaseFlutterFragmentImp>() {


    override fun getFlutterFragment(): BaseFlutterFragmentImp {
        return FlutterFragment.NewEngineFragmentBuilder(BaseFlutterFragmentImp::class.java)
            .initialRoute(initRoute())
            .transparencyMode(TransparencyMode.transparent)
            .build<BaseFlutterFragment<BaseFlutterChannel>>().also {
                // Stores the subclass's initParam object in the fragment arguments via RouteParam.
                // The build is typed as the generic base class, hence the cast back.
                it.arguments?.run {
                    RouteParam.putObj(this, initParam())
                }
            } as BaseFlutterFragmentImp
    }

}
