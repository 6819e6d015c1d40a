/*
 * Hosts a Flutter page reachable by a router path; getRoute hands that same path to the Flutter
 * base, and launch starts it without extras.
 */
package cn.org.dalrifen.solterex.view.activity

import android.content.Context
import cn.org.dalrifen.solterex.flutter.BaseFlutterActivity
import com.alibaba.android.arouter.facade.annotation.Route
import org.jetbrains.anko.internals.AnkoInternals

@Route(path = "/app/qualityCourseList")
class ChargeCourseListActivity : BaseFlutterActivity() {
    override fun getRoute(): String = "/app/qualityCourseList"

    companion object {
        @JvmStatic
        fun launch(context: Context?) {
            if (context != null) {
                // A null context is silently ignored rather than started.
                AnkoInternals.internalStartActivity(context, ChargeCourseListActivity::class.java, emptyArray())
            }
        }
    }
}
