/*
 * Flutter-hosted screen for /app/interactDetail whose arguments come from the intent as
 * InteractDetailParam.
 */
package cn.org.dalrifen.solterex.drug

import app.route.RouteHelper
import cn.org.dalrifen.solterex.flutter.BaseFlutterActivity
import cn.org.dalrifen.solterex.utils.JsonUtils
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/app/interactDetail")
class InteractDetailActivity : BaseFlutterActivity() {

  override fun getRoute(): String {
    return "/app/interactDetail"
  }

  override fun getArgs(): InteractDetailParam? {
    // 优先解析路由参数
    val routerUrl = RouteHelper.getRouteExtra(intent)
    // A Gson failure is printed and treated like a missing extra, so the Parcelable "params" extra
    // is tried next; a wrong type there also gives null.
    return (if (routerUrl.isNullOrEmpty()) null else try {
      JsonUtils.gson.fromJson(routerUrl, InteractDetailParam::class.java)
    } catch (e: Exception) {
      e.printStackTrace()
      null
    }) ?: intent.getParcelableExtra("params") as? InteractDetailParam
  }
}
