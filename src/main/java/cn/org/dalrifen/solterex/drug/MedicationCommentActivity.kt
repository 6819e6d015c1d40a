/*
 * Maps the medication comment route to this activity and recovers a MedicationCommentParam from
 * the intent, JSON route extra first, then the "params" parcelable.
 */
package cn.org.dalrifen.solterex.drug

import app.route.RouteHelper

import cn.org.dalrifen.solterex.flutter.BaseFlutterActivity
import cn.org.dalrifen.solterex.utils.JsonUtils

import com.alibaba.android.arouter.facade.annotation.Route

import android.os.Parcelable

@Route(path = "/app/medicationComment")
class MedicationCommentActivity : BaseFlutterActivity() {
  override fun getRoute(): String {
    return "/app/medicationComment"
  }

  override fun getArgs(): MedicationCommentParam? {
    val jsonParam = RouteHelper.getRouteExtra(intent)
    // An empty string skips Gson entirely, just like a missing extra.
    val fromJson = if (!jsonParam.isNullOrEmpty()) {
      try {
        JsonUtils.getGson().fromJson(jsonParam, MedicationCommentParam::class.java)
      } catch (e: Exception) {
        e.printStackTrace()
        null
      }
    } else {
      null
    }
    // The safe cast gives null, not an exception, if the extra is absent or of another type.
    return fromJson
        ?: intent.getParcelableExtra<Parcelable>("params") as? MedicationCommentParam
  }
}
