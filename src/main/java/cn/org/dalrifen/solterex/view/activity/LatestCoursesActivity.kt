/*
 * Only names its Flutter route; @Route and getRoute share one path.
 */
package cn.org.dalrifen.solterex.view.activity

import cn.org.dalrifen.solterex.flutter.BaseFlutterActivity
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * The newest courses (Flutter page /app/latestCourses).
 */
@Route(path = "/app/latestCourses")
class LatestCoursesActivity : BaseFlutterActivity() {
    override fun getRoute(): String = "/app/latestCourses"
}
