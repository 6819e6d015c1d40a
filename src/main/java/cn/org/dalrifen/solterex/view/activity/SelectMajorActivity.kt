/*
 * Screen registered with ARouter at /app/selectMajor. getRoute reports that same path to the base
 * activity, and getArgs hands over a nullable SelectMajorParam read from the launching intent.
 */
package cn.org.dalrifen.solterex.view.activity

import cn.org.dalrifen.solterex.flutter.BaseFlutterActivity
import com.alibaba.android.arouter.facade.annotation.Route
import app.route.RouteHelper

@Route(path = "/app/selectMajor")
class SelectMajorActivity : BaseFlutterActivity() {
    override fun getRoute(): String = "/app/selectMajor"

    override fun getArgs(): SelectMajorParam? {
        return RouteHelper.getParams(intent, SelectMajorParam::class.java)
    }
}
