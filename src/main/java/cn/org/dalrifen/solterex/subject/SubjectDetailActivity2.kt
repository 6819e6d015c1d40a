/*
 * Routed activity that works out subject-detail parameters and passes them to the inherited H5
 * page as a JSON "rk" intent extra. It first parses the route extra as JSON. If that is absent,
 * empty or fails to parse, it falls back to a Parcelable "params" extra. All of this happens
 * before the base onCreate runs.
 */
package cn.org.dalrifen.solterex.subject

import android.os.Bundle
import android.os.Parcelable

import app.config.UrlConfig
import app.route.RouteHelper

import cn.org.dalrifen.solterex.engine.bean.H5Params
import cn.org.dalrifen.solterex.engine.bean.SubjectDetailParams
import cn.org.dalrifen.solterex.utils.JsonUtils
import cn.org.dalrifen.solterex.view.activity.BaseH5Activity

import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/app/subjectDetail")
class SubjectDetailActivity2 : BaseH5Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        var params: SubjectDetailParams? = null
        val routeExtra = RouteHelper.getRouteExtra(intent)
        try {
            params = if (routeExtra.isNullOrEmpty()) {
                null
            } else {
                JsonUtils.gson.fromJson(routeExtra, SubjectDetailParams::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (params == null) {
            // The safe cast yields null when the extra holds some other Parcelable type; in that
            // case no rk extra is written.
            params = intent.getParcelableExtra<Parcelable>("params") as? SubjectDetailParams
        }
        if (params != null) {// 通过rk传入H5页面参数
            intent.putExtra("rk", JsonUtils.toJson(H5Params(UrlConfig.buildSubjectUrl(params.typeId, params.from4))))
        }
        // Called last so the intent already carries the rk extra when the base activity's onCreate
        // runs.
        super.onCreate(savedInstanceState)
    }
}
