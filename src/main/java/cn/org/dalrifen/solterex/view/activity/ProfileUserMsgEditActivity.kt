/*
 * Shows the Flutter page for editing normal profile info, passing it the EditNormalInfoParam
 * parsed from the launching intent.
 */
package cn.org.dalrifen.solterex.view.activity

import app.route.RouteHelper
import cn.org.dalrifen.solterex.flutter.BaseFlutterActivity
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/app/editNormalInfo")
class ProfileUserMsgEditActivity : BaseFlutterActivity() {

    override fun getRoute(): String = "/app/editNormalInfo"
    override fun getArgs(): EditNormalInfoParam? = RouteHelper.parseRouteParams<EditNormalInfoParam>(intent)
}
