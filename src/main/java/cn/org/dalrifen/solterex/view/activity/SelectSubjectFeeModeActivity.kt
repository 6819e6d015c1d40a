/*
 * Registered with ARouter at /app/chargeMode. getArgs asks RouteHelper for a
 * LiveSelectFeeModeParam from the launching intent, so callers are expected to have stored that
 * type there.
 */
package cn.org.dalrifen.solterex.view.activity

import cn.org.dalrifen.solterex.flutter.BaseFlutterActivity
import com.alibaba.android.arouter.facade.annotation.Route
import app.route.RouteHelper

/**
 * 选择收费模式
 */
@Route(path = "/app/chargeMode")
class SelectSubjectFeeModeActivity : BaseFlutterActivity() {
    override fun getRoute(): String = "/app/chargeMode"

    override fun getArgs(): LiveSelectFeeModeParam? {
        return RouteHelper.getParams(intent, LiveSelectFeeModeParam::class.java)
    }
}
