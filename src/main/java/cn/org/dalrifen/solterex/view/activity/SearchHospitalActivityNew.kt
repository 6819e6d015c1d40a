/*
 * Backs the "/app/searchHosSch" Flutter page, supplying a SearchHospitalSchoolParam parsed from
 * route JSON or taken from the parcelable "params" extra.
 */
package cn.org.dalrifen.solterex.view.activity

import app.route.RouteHelper
import cn.org.dalrifen.solterex.flutter.BaseFlutterActivity
import cn.org.dalrifen.solterex.utils.JsonUtils
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/app/searchHosSch")
class SearchHospitalActivityNew : BaseFlutterActivity() {


    override fun getRoute(): String {
        return "/app/searchHosSch"
    }

    /**
     * JSON wins when present and parseable; otherwise the parcelable extra is used, and null
     * results if neither yields a SearchHospitalSchoolParam.
     */
    override fun getArgs(): SearchHospitalSchoolParam? {
        return (RouteHelper.getRouteExtra(intent)
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                try {
                    JsonUtils.gson.fromJson(it, SearchHospitalSchoolParam::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
                ?: intent.getParcelableExtra("params") as? SearchHospitalSchoolParam)
    }
}
