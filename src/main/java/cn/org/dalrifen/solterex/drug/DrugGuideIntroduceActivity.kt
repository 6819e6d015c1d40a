/*
 * Flutter-hosted screen for the route /app/newDrugGuideIntro, which builds its
 * DrugGuideIntroduceParam arguments from the launching intent.
 */
package cn.org.dalrifen.solterex.drug

import app.route.RouteHelper
import cn.org.dalrifen.solterex.flutter.BaseFlutterActivity
import cn.org.dalrifen.solterex.utils.JsonUtils
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/app/newDrugGuideIntro")
class DrugGuideIntroduceActivity : BaseFlutterActivity(){
    override fun getRoute(): String {
      return "/app/newDrugGuideIntro"
    }

    override fun getArgs(): DrugGuideIntroduceParam? {
      val routerUrl = RouteHelper.getRouteExtra(intent)
      // The JSON route extra wins; an empty extra or a Gson parse failure falls back to the
      // Parcelable "params" extra, and the result is null if neither yields a
      // DrugGuideIntroduceParam.
      return (if (routerUrl.isNullOrEmpty()) null else try {
        JsonUtils.gson.fromJson(routerUrl, DrugGuideIntroduceParam::class.java)
      } catch (e: Exception) {
        e.printStackTrace()
        null
      }) ?: intent.getParcelableExtra("params") as? DrugGuideIntroduceParam
    }
}
