/*
 * Routed Flutter screen for entering a code: it hosts InputCodeFragment and passes InputCodeParams
 * read from the intent, and getRoute must match the @Route path.
 */
package cn.org.dalrifen.solterex.view.activity

import app.route.RouteHelper
import cn.org.dalrifen.solterex.flutter.BaseFlutterActivity
import cn.org.dalrifen.solterex.view.params.InputCodeParams
import com.alibaba.android.arouter.facade.annotation.Route
import app.route.IntentExtras

@Route(path = "/app/inputCode")
class InputCodeActivity : BaseFlutterActivity() {
    override val fragmentClass
        get() = InputCodeFragment::class.java
    override fun getRoute(): String = "/app/inputCode"

    override fun getArgs(): InputCodeParams? = RouteHelper.getParams(intent, InputCodeParams::class.java)
}
