/*
 * Hosts the phone-binding screen as a Flutter activity by naming its fragment class and route, and
 * rebuilding the screen's parameters from the launching intent.
 */
package cn.org.dalrifen.solterex.login

import android.os.Parcelable
import app.route.RouteHelper
import cn.org.dalrifen.solterex.flutter.BaseFlutterActivity
import app.flutter.BaseFlutterFragment
import cn.org.dalrifen.solterex.utils.ActivityStack
import cn.org.dalrifen.solterex.utils.JsonUtils
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/app/completePhone")
class BindPhoneActivity: BaseFlutterActivity() {

    override val fragmentClass: Class<out BaseFlutterFragment>
        get() = BindPhoneFragment::class.java

    override fun getRoute(): String {
        return "/app/completePhone"
    }

    override fun getArgs(): BindPhoneParam? {
        val intent = intent
        val routeExtra = RouteHelper.getRouteExtra(intent)
        var param: BindPhoneParam?
        if (!routeExtra.isNullOrEmpty()) {
            // The route extra is parsed as JSON first; a parse failure is logged and treated as
            // absent, so the parcelable "params" extra is tried next.
            param = try {
                JsonUtils.getGson().fromJson(routeExtra, BindPhoneParam::class.java)
            } catch (error: Exception) {
                error.printStackTrace()
                null
            }
        } else {
            param = null
        }

        if (param == null) {
            param = intent.getParcelableExtra<Parcelable>("params") as? BindPhoneParam
        }
        // isRoot is overwritten from the activity stack after either source, replacing any value
        // the caller sent.
        param?.isRoot = ActivityStack.getInstance().isRootLoginActivity
        return param
    }

}
