/*
 * Hosts one Flutter page, which both ARouter routing and start can open.
 */
package cn.org.dalrifen.solterex.view.activity

import android.content.Context
import android.content.Intent
import app.route.RouteHelper
import cn.org.dalrifen.solterex.flutter.BaseFlutterActivity
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * The formulas of one category (Flutter page /app/formulaSecond); the category (name, categoryId,
 * num) comes as a JSON string in the "params" extra and is handed to the page as its argument.
 */
@Route(path = "/app/formulaSecond")
class FormulaSecondActivity : BaseFlutterActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context?, params: String?) {
            context ?: return
            context.startActivity(Intent(context, FormulaSecondActivity::class.java).putExtra("params", params))
        }
    }

    override fun getRoute(): String = "/app/formulaSecond"

    /**
     * A non-empty route extra wins; otherwise the "params" extra that start sets is used. For
     * example, an empty route extra falls back to params, and with neither present the argument is
     * null.
     */
    override fun getArgs(): Any? = RouteHelper.getRouteExtra(intent).takeUnless { it.isNullOrEmpty() } ?: intent?.getStringExtra("params")
}
