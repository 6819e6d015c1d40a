/*
 * Opens a Flutter screen on the "/app/editPositionCompany" route and supplies its arguments.
 * getArgs first parses the intent's route JSON with Gson. If that JSON is missing, empty or fails
 * to parse, it uses the "params" parcelable extra instead.
 */
package cn.org.dalrifen.solterex.view.activity

import app.route.RouteHelper
import android.os.Parcelable
import cn.org.dalrifen.solterex.flutter.BaseFlutterActivity
import cn.org.dalrifen.solterex.utils.JsonUtils
import com.alibaba.android.arouter.facade.annotation.Route
import app.route.IntentExtras

@Route(path = "/app/editPositionCompany")
class EditInfoActivity : BaseFlutterActivity() {
    override fun getRoute(): String = "/app/editPositionCompany"

    override fun getArgs(): EditPositionCompanyParam? {
            val json = RouteHelper.getRouteJson(intent)
            // Route params come as JSON first, falling back to the "params" parcelable extra
            val parsed: EditPositionCompanyParam? = if (!json.isNullOrEmpty()) {
                try {
                    JsonUtils.gson.fromJson(json, EditPositionCompanyParam::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else {
                null
            }
            // The safe cast yields null when the extra is absent or of another type.
            return parsed ?: (intent.getParcelableExtra<Parcelable>("params") as? EditPositionCompanyParam)
        }
}
