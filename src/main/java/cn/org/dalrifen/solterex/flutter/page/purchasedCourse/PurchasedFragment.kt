/*
 * Hosts the purchased-courses Flutter page on a new engine, opening route "purchase_course" with
 * transparent rendering and pairing it with a PurchasedCourseListChannel that takes no arguments.
 */
package cn.org.dalrifen.solterex.flutter.page.purchasedCourse

import android.app.Activity

import cn.org.dalrifen.solterex.flutter.BaseFlutterFragment

import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.android.TransparencyMode
import io.flutter.embedding.engine.dart.DartExecutor

/**
 * 已购课程
 */
class PurchasedFragment : BaseFlutterFragment<PurchasedCourseListChannel>() {
    override fun initChannel(activity: Activity, dartExecutor: DartExecutor): PurchasedCourseListChannel {
        return PurchasedCourseListChannel(activity, dartExecutor)
    }

    companion object {
        /**
         * Nothing is added to the arguments, so the route is the only input given here.
         */
        fun newInstance(): PurchasedFragment =
            FlutterFragment.NewEngineFragmentBuilder(PurchasedFragment::class.java)
                .initialRoute("purchase_course")
                .transparencyMode(TransparencyMode.transparent).build<PurchasedFragment>()
    }
}
