/*
 * Maps the interaction list route to this activity and rebuilds its InteractListParam from the
 * launching intent, trying a JSON route extra before a parcelable "params" extra.
 */
package cn.org.dalrifen.solterex.drug

import app.route.RouteHelper

import cn.org.dalrifen.solterex.flutter.BaseFlutterActivity
import cn.org.dalrifen.solterex.utils.JsonUtils

import com.alibaba.android.arouter.facade.annotation.Route

import android.os.Parcelable

@Route(path = "/app/interactionList")
class InteractionListActivity : BaseFlutterActivity() {
  override fun getRoute(): String {
    return "/app/interactionList"
  }

  override fun getArgs(): InteractListParam? {
    val jsonParam = RouteHelper.getRouteExtra(intent)
    // JSON route parameters win; the parcelable extra is the fallback
    val fromJson = if (!jsonParam.isNullOrEmpty()) {
      try {
        JsonUtils.getGson().fromJson(jsonParam, InteractListParam::class.java)
      } catch (e: Exception) {
        // Bad JSON is only logged, so the parcelable fallback below still runs.
        e.printStackTrace()
        null
      }
    } else {
      null
    }
    return fromJson
        ?: intent.getParcelableExtra<Parcelable>("params") as? InteractListParam
  }
}
