/*
 * Hosts the Flutter route course_new on a new engine with a transparent background and wires it to
 * a CourseNewChannel created in initChannel. Unlike the course list, it takes no arguments,
 * subscribes to no events and passes nothing extra to its channel.
 */
package cn.org.dalrifen.solterex.flutter.page.course

import android.app.Activity
import cn.org.dalrifen.solterex.flutter.BaseFlutterFragment
import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.android.TransparencyMode
import io.flutter.embedding.engine.dart.DartExecutor

class CourseNewFragment : BaseFlutterFragment<CourseNewChannel>() {

    companion object {
        fun newInstance(): CourseNewFragment {
            return FlutterFragment.NewEngineFragmentBuilder(CourseNewFragment::class.java)
                .initialRoute("course_new")
                .transparencyMode(TransparencyMode.transparent)
                .build<CourseNewFragment>()
        }
    }

    override fun initChannel(activity: Activity, dartExecutor: DartExecutor): CourseNewChannel {
        return CourseNewChannel(activity, dartExecutor)
    }

}
