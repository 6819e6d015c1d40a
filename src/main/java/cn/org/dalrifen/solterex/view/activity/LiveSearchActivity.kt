/*
 * Routed Flutter screen for searching studios; it reads StudioSearchParam from the intent through
 * RouteHelper and returns the same route as its @Route path.
 */
package cn.org.dalrifen.solterex.view.activity

import app.route.RouteHelper
import cn.org.dalrifen.solterex.flutter.BaseFlutterActivity
import cn.org.dalrifen.solterex.live.studio.StudioSearchParam
import com.alibaba.android.arouter.facade.annotation.Route
import app.route.IntentExtras

@Route(path = "/app/studioSearch")
class LiveSearchActivity : BaseFlutterActivity() {
    override fun getRoute(): String = "/app/studioSearch"

    override fun getArgs(): StudioSearchParam? = RouteHelper.getParams(intent, StudioSearchParam::class.java)
}
