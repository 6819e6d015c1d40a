/*
 * Hosts the AI home screen as a Flutter page on the /app/aiHome route, using FilePickerFragment as
 * its fragment and hiding the floating ball. getArgs reads its arguments from the route JSON first
 * and the parcelled "params" extra second. launch is the entry point for other code, and it sends
 * users who are not logged in to the login screen instead.
 */
package cn.org.dalrifen.solterex.ai

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.WindowManager
import cn.org.dalrifen.solterex.flutter.BaseFlutterActivity
import app.flutter.BaseFlutterFragment
import cn.org.dalrifen.solterex.utils.JsonUtils
import cn.org.dalrifen.solterex.utils.UserSessionHelper
import cn.org.dalrifen.solterex.view.activity.LoginActivityNew
import com.alibaba.android.arouter.facade.annotation.Route
import kotlin.jvm.JvmStatic
import app.route.IntentExtras
import app.route.RouteHelper

@Route(path = "/app/aiHome")
class AiHomeActivity : BaseFlutterActivity() {

    override fun shouldShowFloatingBall(): Boolean = false

    override val fragmentClass: Class<out BaseFlutterFragment>
        get() = FilePickerFragment::class.java
    override fun getRoute(): String {
        return "/app/aiHome"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Below API 30 the window resizes so the focused input stays above the keyboard. From API
        // 30 on, the default soft input mode is kept.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            //低于API 30的版本使用自动顶起输入框的方式
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        super.onCreate(savedInstanceState)
    }

    /**
     * Returns null when neither source yields params, for example with no route JSON and no
     * "params" extra. Route JSON that fails to parse is logged, and then the extra is tried.
     */
    override fun getArgs(): AiHomeParams? {
        val routeParamsJson = RouteHelper.getRouteExtra(intent)
        var result: AiHomeParams? = null
        if (!routeParamsJson.isNullOrEmpty()) {
            try {
                result = JsonUtils.getGson().fromJson(routeParamsJson, AiHomeParams::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (result == null) {
            result = intent.getParcelableExtra<Parcelable>("params") as? AiHomeParams
        }
        return result
    }

    companion object {

        /**
         * A null context still triggers the login redirect when logged out, but otherwise starts
         * nothing. The from value is carried as from4.
         */
        @JvmStatic
        fun launch(context: Context?, from: Long, keyword: String?) {
            //未登录则跳转到登录页
            if (!UserSessionHelper.isLoggedIn()) {
                LoginActivityNew.start(context)
                return
            }
            if (context != null) {
                val intent = with(IntentExtras) {
                    Intent(context, AiHomeActivity::class.java)
                        .putParcelableParams(AiHomeParams(keyword = keyword, from4 = from))
                }
                context.startActivity(intent)
            }
        }

    }

}
