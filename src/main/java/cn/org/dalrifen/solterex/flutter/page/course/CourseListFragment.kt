/*
 * Shows the course list as a transparent Flutter page on its own engine, starting at route
 * course_filter. newInstance stores the list type in the fragment arguments, which initChannel
 * hands to CourseListChannel for its common arguments. Between onViewCreated and onDestroyView the
 * fragment is registered for events, and a CourseLabelEvent from another page is forwarded to
 * Flutter through the channel.
 */
package cn.org.dalrifen.solterex.flutter.page.course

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

/**
 * 课程列表
 */
class CourseListFragment : BaseFlutterFragment<CourseListChannel>() {

    companion object {
        fun newInstance(type: Int): CourseListFragment {
            val fragment = FlutterFragment.NewEngineFragmentBuilder(CourseListFragment::class.java)
                .initialRoute("course_filter")
                .transparencyMode(TransparencyMode.transparent)
                .build<CourseListFragment>()
            // The type goes into the Bundle that build() set as arguments; if there is none, the
            // type is dropped and the channel falls back to its default.
            fragment.arguments?.putInt("type", type)
            return fragment
        }
    }

    override fun initChannel(activity: Activity, dartExecutor: DartExecutor): CourseListChannel {
        return CourseListChannel(activity, dartExecutor, arguments)
    }

    @Subscribe
    fun courseLabel(event: CourseLabelEvent) {
        // The comparison reads as event.hashCode != (activity hash or 0). Label events from this
        // fragment's own activity are skipped, and only events from other pages are forwarded.
        if (event.hashCode != activity?.hashCode() ?: 0) {
            // When channel is null the event is dropped.
            channel?.courseLabel(event.typeId)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventUitl.register(this)
    }

    override fun onDestroyView() {
        // Unregistering here pairs with the register in onViewCreated, so no events reach the
        // fragment after its view is gone.
        EventUitl.unregister(this)
        lifecycleScope.cancel()
        super.onDestroyView()
    }

}
