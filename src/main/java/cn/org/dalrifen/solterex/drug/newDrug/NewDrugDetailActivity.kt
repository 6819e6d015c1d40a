/*
 * Opens the Flutter page at route /app/newDrugDetail and supplies its arguments as a
 * NewDrugDetailParams. It reads them from a JSON route extra first and falls back to the
 * parcelable "params" extra. fillIntent points an intent at this activity and attaches the params.
 */
package cn.org.dalrifen.solterex.drug.newDrug

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import app.route.IntentExtras
import app.route.RouteHelper
import cn.org.dalrifen.solterex.flutter.BaseFlutterActivity
import cn.org.dalrifen.solterex.utils.JsonUtils
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/app/newDrugDetail")
class NewDrugDetailActivity : BaseFlutterActivity() {

    override fun getRoute(): String = "/app/newDrugDetail"

    override fun getArgs(): NewDrugDetailParams? {
        // Prefer json extra and fall back to the parcelable extra.
        val json = RouteHelper.getRouteExtra(intent)
        var parsed: NewDrugDetailParams? = null
        // Parsing is skipped for null or empty JSON. Malformed JSON is caught and logged, which
        // leaves parsed null so the parcelable fallback runs.
        if (!json.isNullOrEmpty()) {
            try {
                parsed = JsonUtils.gson.fromJson(json, NewDrugDetailParams::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // If the extra is missing or has another type, as? yields null instead of throwing.
        return parsed ?: intent.getParcelableExtra<Parcelable>("params") as? NewDrugDetailParams
    }

    companion object {
        fun fillIntent(start: Context?, intent: Intent?, param: NewDrugDetailParams) {
            if (start == null || intent == null) return
            intent.setClass(start, NewDrugDetailActivity::class.java)
            RouteHelper.putParcelableParams(intent, param)
        }
    }
}
