/*
 * Binds "/app/threeClinicalDetail" to this activity and recovers a ThreeClinicalDetailParam from
 * the intent, checking the JSON route extra before the "params" parcelable.
 */
package cn.org.dalrifen.solterex.drug

import app.route.RouteHelper

import cn.org.dalrifen.solterex.flutter.BaseFlutterActivity
import cn.org.dalrifen.solterex.utils.JsonUtils

import com.alibaba.android.arouter.facade.annotation.Route

import android.os.Parcelable

@Route(path = "/app/threeClinicalDetail")
class ThreeClinicalDetailActivity : BaseFlutterActivity() {
  override fun getRoute(): String {
    return "/app/threeClinicalDetail"
  }

  override fun getArgs(): ThreeClinicalDetailParam? {
    val jsonParams = RouteHelper.getRouteExtra(intent)
    // Null or empty JSON skips Gson and leaves fromJson null, so only the parcelable is consulted.
    val fromJson = if (!jsonParams.isNullOrEmpty()) {
      try {
        JsonUtils.getGson().fromJson(jsonParams, ThreeClinicalDetailParam::class.java)
      } catch (e: Exception) {
        e.printStackTrace()
        null
      }
    } else {
      null
    }
    return fromJson
        ?: intent.getParcelableExtra<Parcelable>("params") as? ThreeClinicalDetailParam
  }
}
