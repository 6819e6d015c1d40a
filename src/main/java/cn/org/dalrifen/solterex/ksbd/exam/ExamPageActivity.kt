/*
 * Flutter page for the "/app/ksbdExamPage" route that uses ExamPageFragment and builds its
 * arguments from the launching intent. getArgs first parses the route's JSON params into an
 * ExamPageParam with Gson, and falls back to a parcelable "params" extra when that JSON is missing
 * or blank.
 */
package cn.org.dalrifen.solterex.ksbd.exam

import android.os.Parcelable
import cn.org.dalrifen.solterex.flutter.BaseFlutterActivity
import cn.org.dalrifen.solterex.utils.JsonUtils
import com.alibaba.android.arouter.facade.annotation.Route
import app.route.RouteHelper

@Route(path = "/app/ksbdExamPage")
open class ExamPageActivity : BaseFlutterActivity() {

    override val fragmentClass: Class<ExamPageFragment>
        get() = ExamPageFragment::class.java

    override fun getRoute(): String {
        return "/app/ksbdExamPage"
    }

    override fun getArgs(): ExamPageParam? {
        // JSON route params win; the parcelable extra is the fallback
        return RouteHelper.getParamsJson(intent).takeIf { !it.isNullOrEmpty() }?.run {
            try {
                return@run JsonUtils.getGson().fromJson(this, ExamPageParam::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                // If the JSON is malformed, the error is logged and run yields null, so the elvis
                // falls through to the parcelable extra.
                return@run null
            }
        } ?: intent.getParcelableExtra<Parcelable>("params") as? ExamPageParam
    }
}
