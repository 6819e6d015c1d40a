/*
 * Binds the special crowd medication route and recovers its SpecialCrowdMedicationParam from the
 * intent, JSON route extra first, "params" parcelable second; the class is open, so subclasses
 * inherit and may override both methods.
 */
package cn.org.dalrifen.solterex.drug

import app.route.RouteHelper

import cn.org.dalrifen.solterex.flutter.BaseFlutterActivity
import cn.org.dalrifen.solterex.utils.JsonUtils

import com.alibaba.android.arouter.facade.annotation.Route

import android.os.Parcelable

@Route(path = "/app/specialCrowdMedication")
open class SpecialCrowdMedicationActivity : BaseFlutterActivity() {
  override fun getRoute(): String {
    return "/app/specialCrowdMedication"
  }

  override fun getArgs(): SpecialCrowdMedicationParam? {
    val jsonParam = RouteHelper.getRouteExtra(intent)
    val fromJson = if (!jsonParam.isNullOrEmpty()) {
      try {
        JsonUtils.getGson().fromJson(jsonParam, SpecialCrowdMedicationParam::class.java)
      } catch (e: Exception) {
        // Logged decode errors fall through to the parcelable lookup.
        e.printStackTrace()
        null
      }
    } else {
      null
    }
    return fromJson
        ?: intent.getParcelableExtra<Parcelable>("params") as? SpecialCrowdMedicationParam
  }
}
