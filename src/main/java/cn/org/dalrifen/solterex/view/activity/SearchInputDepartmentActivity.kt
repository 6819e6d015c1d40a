/*
 * Backs the hospital/department input Flutter page under "/app/searchDepartmentMaster" and turns
 * the launch intent into a MasterSelectDepartmentParam.
 */
package cn.org.dalrifen.solterex.view.activity

import app.route.RouteHelper
import cn.org.dalrifen.solterex.flutter.BaseFlutterActivity
import cn.org.dalrifen.solterex.utils.JsonUtils
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * 输入医院/院系页面
 */
@Route(path = "/app/searchDepartmentMaster")
class SearchInputDepartmentActivity : BaseFlutterActivity() {


    override fun getRoute() = "/app/searchDepartmentMaster"


    /**
     * Route JSON is tried first; an empty string or a parse exception (logged by printStackTrace)
     * falls back to the "params" parcelable, and a mismatched type there gives null.
     */
    override fun getArgs(): MasterSelectDepartmentParam? {
        return (RouteHelper.getRouteExtra(intent)
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                try {
                    JsonUtils.gson.fromJson(it, MasterSelectDepartmentParam::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
                ?: intent.getParcelableExtra("params") as? MasterSelectDepartmentParam)
    }
}
