/*
 * Hosts the interest-tag selection Flutter page, started at route "choose_interesting" on a new
 * engine with transparent rendering, and wires it to an InterestAreaChannel built without
 * arguments.
 */
package cn.org.dalrifen.solterex.flutter.page.interestArea

import android.app.Activity

import androidx.fragment.app.Fragment

import cn.org.dalrifen.solterex.flutter.BaseFlutterFragment

import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.android.TransparencyMode
import io.flutter.embedding.engine.dart.DartExecutor

/**
 * 兴趣标签选择
 */
class InterestAreaFragment : BaseFlutterFragment<InterestAreaChannel>() {
    override fun initChannel(activity: Activity, dartExecutor: DartExecutor): InterestAreaChannel {
        return InterestAreaChannel(activity, dartExecutor)
    }

    companion object {
        /**
         * The fragment is instantiated from InterestAreaFragment::class.java; the FlutterFragment
         * type argument only sets the type that build returns.
         */
        fun newFragment(): Fragment =
            FlutterFragment.NewEngineFragmentBuilder(InterestAreaFragment::class.java)
                    .initialRoute("choose_interesting")
                    .transparencyMode(TransparencyMode.transparent).build<FlutterFragment>()
    }
}
