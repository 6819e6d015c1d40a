/*
 * Flutter-hosted warning screen at /app/drugWarning, taking DurgWarningParam arguments from the
 * intent.
 */
package cn.org.dalrifen.solterex.drug

import app.route.RouteHelper
import cn.org.dalrifen.solterex.flutter.BaseFlutterActivity
import cn.org.dalrifen.solterex.utils.JsonUtils
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/app/drugWarning")
class DurgWarningActivity : BaseFlutterActivity() {
  override fun getRoute(): String {
    return "/app/drugWarning"
  }

  override fun getArgs(): DurgWarningParam? {
    val routerUrl = RouteHelper.getRouteExtra(intent)
    // Parses the JSON route extra first; if it is empty or unparsable, the Parcelable "params"
    // extra is used instead, otherwise the result is null.
    return (if (routerUrl.isNullOrEmpty()) null else try {
      JsonUtils.gson.fromJson(routerUrl, DurgWarningParam::class.java)
    } catch (e: Exception) {
      e.printStackTrace()
      null
    }) ?: intent.getParcelableExtra("params") as? DurgWarningParam
  }
}
