/*
 * Maps the comment publishing route to this activity and decodes a MedicationCommentPublishParam
 * from the intent, preferring the JSON route extra over the "params" parcelable.
 */
package cn.org.dalrifen.solterex.drug

import app.route.RouteHelper

import cn.org.dalrifen.solterex.flutter.BaseFlutterActivity
import cn.org.dalrifen.solterex.utils.JsonUtils

import com.alibaba.android.arouter.facade.annotation.Route

import android.os.Parcelable

@Route(path = "/app/medicationCommentPublish")
class MedicationCommentPublishActivity : BaseFlutterActivity() {
  override fun getRoute(): String {
    return "/app/medicationCommentPublish"
  }

  /**
   * Yields null when both sources fail, for example an empty JSON string and no "params" extra.
   */
  override fun getArgs(): MedicationCommentPublishParam? {
    val jsonParam = RouteHelper.getRouteExtra(intent)
    val fromJson = if (!jsonParam.isNullOrEmpty()) {
      try {
        JsonUtils.getGson().fromJson(jsonParam, MedicationCommentPublishParam::class.java)
      } catch (e: Exception) {
        // Parse failures are printed and swallowed so the fallback still gets a chance.
        e.printStackTrace()
        null
      }
    } else {
      null
    }
    return fromJson
        ?: intent.getParcelableExtra<Parcelable>("params") as? MedicationCommentPublishParam
  }
}
