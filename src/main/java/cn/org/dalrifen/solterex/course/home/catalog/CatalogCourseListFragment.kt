/*
 * Flutter fragment for the catalog course list that builds its channel from route arguments. While
 * its view exists, it listens on the event bus and forwards course-label events from other
 * activities to Flutter.
 */
package cn.org.dalrifen.solterex.course.home.catalog

import android.app.Activity
import android.os.Bundle
import android.view.View
import cn.org.dalrifen.solterex.flutter.BaseFlutterFragment
import cn.org.dalrifen.solterex.net.event.CourseLabelEvent
import cn.org.dalrifen.solterex.route.RouteParam
import cn.org.dalrifen.solterex.utils.EventUitl
import io.flutter.embedding.engine.dart.DartExecutor
import org.greenrobot.eventbus.Subscribe

class CatalogCourseListFragment : BaseFlutterFragment<CatalogCourseChannel>() {

    override fun initChannel(activity: Activity, dartExecutor: DartExecutor): CatalogCourseChannel {
        // Prefers the parameter object stored in the fragment arguments. If there is none, it
        // falls back to the host's args when the host is a CourseCatalogCourseListActivity, and
        // otherwise to null.
        val param = arguments?.let { with(RouteParam) { it.getObj<CourseCatalogCourseListParam>() } }
            ?: (activity as? CourseCatalogCourseListActivity)?.getArgs()
        return CatalogCourseChannel(activity, dartExecutor, param)
    }

    @Subscribe
    fun courseLabel(event: CourseLabelEvent) {
        // 忽略由本页所在 Activity 发出的事件
        if (event.hashCode != (activity?.hashCode() ?: 0)) {
            // If the channel is null at this point, the event is simply dropped.
            channel?.courseLabel(event.typeId)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventUitl.register(this)
    }

    override fun onDestroyView() {
        EventUitl.unregister(this)
        super.onDestroyView()
    }
}
