/*
 * Registered with ARouter at /app/selectSchool, and the string in getRoute matches that path.
 * getArgs gives the base activity a nullable SelectSchoolParam taken from the launching intent.
 */
package cn.org.dalrifen.solterex.view.activity

import cn.org.dalrifen.solterex.flutter.BaseFlutterActivity
import com.alibaba.android.arouter.facade.annotation.Route
import app.route.RouteHelper

/**
 * 选择院校
 */
@Route(path = "/app/selectSchool")
class SelectSchoolActivity : BaseFlutterActivity() {
    override fun getRoute(): String = "/app/selectSchool"

    override fun getArgs(): SelectSchoolParam? {
        return RouteHelper.getParams(intent, SelectSchoolParam::class.java)
    }

}
