package cn.org.dalrifen.solterex.course.home.catalog

import android.os.Parcelable
import app.route.RouteHelper
import cn.org.dalrifen.solterex.flutter.BaseFlutterActivity
import cn.org.dalrifen.solterex.utils.JsonUtils
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * 课程目录下的课程列表（Flutter 页面 /app/catalogCourseList），由 [CatalogCourseListFragment] 承载。
 */
@Route(path = "/app/catalogCourseList")
class CourseCatalogCourseListActivity : BaseFlutterActivity() {

    override fun getRoute(): String {
        return "/app/catalogCourseList"
    }

    override fun getArgs(): CourseCatalogCourseListParam? {
        // JSON route params win; the parcelable extra is the fallback
        return RouteHelper.getParamsJson(intent).takeIf { !it.isNullOrEmpty() }?.run {
            try {
                return@run JsonUtils.getGson().fromJson(this, CourseCatalogCourseListParam::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                return@run null
            }
        } ?: intent.getParcelableExtra<Parcelable>("params") as? CourseCatalogCourseListParam
    }

    override val fragmentClass
        get() = CatalogCourseListFragment::class.java
}
