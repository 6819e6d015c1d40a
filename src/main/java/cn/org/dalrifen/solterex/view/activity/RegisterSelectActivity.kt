/*
 * Builds the registration-select Flutter page and resolves its SelectDepartmentIdentityParam from
 * route JSON or a parcelable "params" extra. getArgs caches the result in selectParam, so
 * selectParam stays null until getArgs has run.
 */
package cn.org.dalrifen.solterex.view.activity

import app.route.RouteHelper
import cn.org.dalrifen.solterex.flutter.BaseFlutterActivity
import cn.org.dalrifen.solterex.utils.JsonUtils
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/app/registerSelect")
class RegisterSelectActivity : BaseFlutterActivity() {
    override val fragmentClass: Class<RegisterSelectFragment>
        get() = RegisterSelectFragment::class.java

    override fun getRoute(): String {
        return "/app/registerSelect"
    }

    /**
     * Example: an empty route extra skips parsing, and malformed JSON prints a stack trace and
     * gives null. Either way the elvis falls back to the "params" extra, and the safe cast also
     * yields null if that extra holds another type.
     */
    override fun getArgs(): SelectDepartmentIdentityParam? {
        return (RouteHelper.getRouteExtra(intent)
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                try {
                    JsonUtils.gson.fromJson(it, SelectDepartmentIdentityParam::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
            ?: intent.getParcelableExtra("params") as? SelectDepartmentIdentityParam)
            .also {
                selectParam = it
            }
    }

    var selectParam: SelectDepartmentIdentityParam? = null
}
