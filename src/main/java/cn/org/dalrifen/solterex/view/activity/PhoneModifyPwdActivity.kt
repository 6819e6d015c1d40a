/*
 * Shows the Flutter page for the phone password reset route, passing it the ModifyPwdByPhoneParams
 * parsed from the launching intent by RouteHelper.
 */
package cn.org.dalrifen.solterex.view.activity

import cn.org.dalrifen.solterex.flutter.BaseFlutterActivity
import app.route.RouteHelper
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/app/resetPwdByPhone")
class PhoneModifyPwdActivity : BaseFlutterActivity() {
    companion object {
        const val DEFAULT_MODE = 1
    }

    override fun getRoute(): String = "/app/resetPwdByPhone"
    override fun getArgs(): ModifyPwdByPhoneParams? = RouteHelper.parseRouteParams<ModifyPwdByPhoneParams>(intent)

}
