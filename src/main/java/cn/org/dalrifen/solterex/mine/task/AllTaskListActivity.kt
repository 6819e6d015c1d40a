/*
 * Flutter-backed all-tasks screen with a light, transparent status bar. Its AllTaskParam comes
 * from JSON in the route extra first, then from a Parcelable under "params".
 */
package cn.org.dalrifen.solterex.mine.task

import android.os.Parcelable
import cn.org.dalrifen.solterex.flutter.BaseFlutterActivity
import cn.org.dalrifen.solterex.utils.JsonUtils
import cn.org.dalrifen.solterex.utils.StatusBarDarkModeUtil
import com.alibaba.android.arouter.facade.annotation.Route
import route.routeExtra

@Route(path = "/app/allTask")
class AllTaskListActivity : BaseFlutterActivity() {
    override fun getRoute() = "/app/allTask"
    override fun applyStatusBarStyle() {
        StatusBarDarkModeUtil.setLightStatusBarTransparent(this)
    }

    override fun getArgs(): AllTaskParam? {
        val intent = intent
        val routeExtra = intent.routeExtra
        var args: AllTaskParam? = null
        if (!routeExtra.isNullOrEmpty()) {
            try {
                args = JsonUtils.gson.fromJson(routeExtra, AllTaskParam::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (args == null) {
            args = intent.getParcelableExtra<Parcelable>("params") as? AllTaskParam
        }
        // Unlike the collection search screen, no default is built here, so null comes back when
        // both sources are missing or unreadable.
        return args
    }
}
