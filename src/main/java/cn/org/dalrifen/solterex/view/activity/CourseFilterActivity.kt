/*
 * Flutter-hosted course filter screen that supplies its route string and a CourseFilterParams
 * argument to the base activity. The companion stores the filter type in the intent through
 * RouteHelper, and getArgs reads it back, using type 1 when nothing usable was stored.
 */
package cn.org.dalrifen.solterex.view.activity

import android.content.Context
import android.content.Intent
import cn.org.dalrifen.solterex.flutter.BaseFlutterActivity
import cn.org.dalrifen.solterex.view.params.CourseFilterParams
import com.alibaba.android.arouter.facade.annotation.Route
import app.course2.CourseLabelSubscriber
import app.route.RouteHelper

@Route(path = "/app/courseFilter")
class CourseFilterActivity : BaseFlutterActivity() {

    override val fragmentClass: Class<CourseLabelSubscriber>
        get() = CourseLabelSubscriber::class.java

    override fun getRoute(): String {
        return "/app/courseFilter"
    }

    override fun getArgs(): CourseFilterParams {
        val intent = intent
        val params: CourseFilterParams? = RouteHelper.getParams(intent, CourseFilterParams::class.java) as? CourseFilterParams
        // A missing or wrong-typed param gives type 1, the same default that start uses. A new
        // params object is returned rather than the parsed one.
        val type = params?.courseFilterType ?: 1
        return CourseFilterParams(type)
    }

    companion object {
        /**
         * @param courseFilterType 筛选类型
         */
        fun start(context: Context?, courseFilterType: Int = 1) {
            val safeContext = context ?: return
            safeContext.startActivity(createIntent(safeContext, courseFilterType, Intent()))
        }

        @JvmStatic
        fun createIntent(context: Context, courseFilterType: Int = 1, intent: Intent): Intent {
            intent.setClass(context, CourseFilterActivity::class.java)
            RouteHelper.putParcelableParams(intent, CourseFilterParams(courseFilterType))
            return intent
        }
    }
}
