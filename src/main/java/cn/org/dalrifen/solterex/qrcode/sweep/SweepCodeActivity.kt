/*
 * Flutter-hosted scan-login screen registered under ROUTE; it resolves a ScanCodeParam from a JSON
 * route extra first and falls back to the parcelable params extra that createIntent fills.
 */
package cn.org.dalrifen.solterex.qrcode.sweep

import android.content.Context
import android.content.Intent
import android.os.Parcelable

import app.route.IntentExtras.putParcelableParams
import app.route.RouteHelper

import cn.org.dalrifen.solterex.flutter.BaseFlutterActivity
import cn.org.dalrifen.solterex.utils.JsonUtils

import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = SweepCodeActivity.ROUTE)
class SweepCodeActivity : BaseFlutterActivity() {

    override fun getRoute(): String = ROUTE

    override fun getArgs(): ScanCodeParam? {
        val extra = RouteHelper.getRouteExtra(intent)
        // A null, empty or unparsable JSON extra gives null, so the parcelable extra is tried
        // next; if that is missing or of another type, the result is null.
        return (if (extra.isNullOrEmpty()) null else try { JsonUtils.gson.fromJson(extra, ScanCodeParam::class.java) } catch (e: Exception) { e.printStackTrace(); null})
                ?: (intent.getParcelableExtra<Parcelable>("params") as? ScanCodeParam)
    }

    companion object {

        /**
         * from defaults to FROM_HOME, so callers that leave it out build ScanCodeParam(2).
         */
        fun createIntent(context: Context, from:Int = ScanCodeParam.FROM_HOME): Intent {
            return Intent(context, SweepCodeActivity::class.java).putParcelableParams(ScanCodeParam(from))
        }

        const val ROUTE = "/app/scanlogin"
    }
}
