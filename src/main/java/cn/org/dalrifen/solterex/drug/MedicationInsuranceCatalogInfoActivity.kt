/*
 * Binds the "/app/medicationCatalogInfo" route to this activity and rebuilds a
 * MedicationInsuranceCatalogInfoParam from the intent, with a Gson-decoded route extra taking
 * precedence over a "params" parcelable.
 */
package cn.org.dalrifen.solterex.drug

import app.route.RouteHelper

import cn.org.dalrifen.solterex.flutter.BaseFlutterActivity
import cn.org.dalrifen.solterex.utils.JsonUtils

import com.alibaba.android.arouter.facade.annotation.Route

import android.os.Parcelable

@Route(path = "/app/medicationCatalogInfo")
class MedicationInsuranceCatalogInfoActivity : BaseFlutterActivity() {
  override fun getRoute(): String {
    return "/app/medicationCatalogInfo"
  }

  override fun getArgs(): MedicationInsuranceCatalogInfoParam? {
    val jsonParam = RouteHelper.getRouteExtra(intent)
    val fromJson = if (!jsonParam.isNullOrEmpty()) {
      try {
        JsonUtils.getGson().fromJson(jsonParam, MedicationInsuranceCatalogInfoParam::class.java)
      } catch (e: Exception) {
        e.printStackTrace()
        null
      }
    } else {
      null
    }
    // A parcelable of any other class under "params" is discarded by as? and yields null.
    return fromJson
        ?: intent.getParcelableExtra<Parcelable>("params") as? MedicationInsuranceCatalogInfoParam
  }
}
