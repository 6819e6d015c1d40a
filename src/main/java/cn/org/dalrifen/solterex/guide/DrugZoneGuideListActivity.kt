package cn.org.dalrifen.solterex.guide

import android.os.Parcelable
import cn.org.dalrifen.solterex.flutter.BaseFlutterActivity
import cn.org.dalrifen.solterex.utils.JsonUtils
import com.alibaba.android.arouter.facade.annotation.Route
import app.route.RouteHelper

@Route(path = "/app/newDrugGuideList")
open class DrugZoneGuideListActivity : BaseFlutterActivity() {
    override fun getRoute(): String {
        // Must stay equal to the @Route path above, so the Flutter page and the router resolve the
        // same screen.
        return "/app/newDrugGuideList"
    }

    override fun getArgs(): DrugZoneGuideListParam? {
        val intent = this.intent
        // JSON route arguments win; the "params" extra is the fallback
        val json = RouteHelper.getRouteJson(intent)
        // An empty or null route JSON skips parsing; malformed JSON is logged and also yields
        // null, so either way the "params" extra is tried next.
        val parsed: DrugZoneGuideListParam? = if (!json.isNullOrEmpty()) {
            try {
                JsonUtils.gson.fromJson(json, DrugZoneGuideListParam::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }
        // Returns null when neither source holds a DrugZoneGuideListParam.
        return parsed ?: intent.getParcelableExtra<Parcelable>("params") as? DrugZoneGuideListParam
    }

    /**
     * Key under which DrugZoneGuideListChannel sends the zone id to Flutter; the same name as the
     * route parameter's field.
     */
    open fun getIdKey(): String = "preId"

    /**
     * Key for the zone name; null sends no name.
     */
    open fun getSecondIdKey(): String? = null

    /**
     * Extra arguments a subclass adds to the channel's common map; null adds none.
     */
    open fun getOtherParamCallback(): ((HashMap<String, Any?>) -> Unit)? = null
}
