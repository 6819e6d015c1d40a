/*
 * Hosts the detail view of a downloaded series as a Flutter screen. onCreate resolves
 * MyDownloadDetailParams first from a JSON route extra and then, failing that, from a parcelable
 * "params" extra. getArgs passes whatever was resolved to the Flutter side.
 */
package cn.org.dalrifen.solterex.view.activity

import app.route.RouteHelper
import android.os.Bundle
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.flutter.BaseFlutterActivity
import cn.org.dalrifen.solterex.utils.JsonUtils
import cn.org.dalrifen.solterex.utils.ToastUtils
import cn.org.dalrifen.solterex.view.params.MyDownloadDetailParams
import com.alibaba.android.arouter.facade.annotation.Route
import app.route.IntentExtras

@Route(path = "/app/downloadedDetail")
class MyDownloadedDetailActivity : BaseFlutterActivity() {

    private var params: MyDownloadDetailParams? = null

    override val fragmentClass: Class<RefreshEventBridge>
        get() = RefreshEventBridge::class.java

    override fun getRoute(): String {
        return "/app/downloadedDetail"
    }

    override fun getArgs(): MyDownloadDetailParams? {
        return params
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val intent = intent
        val route = RouteHelper.getRouteExtra(intent)
        // A JSON parse failure is printed and treated like an absent route, so the parcelable
        // extra is tried next.
        params = try {
            if (!route.isNullOrEmpty()) {
                JsonUtils.getGson().fromJson(route, MyDownloadDetailParams::class.java)
            } else {
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        if (params == null) {
            // The safe cast yields null when the extra is missing or is of another Parcelable
            // type.
            params = intent.getParcelableExtra<android.os.Parcelable>("params") as? MyDownloadDetailParams
        }
        // A missing params object or a series id of zero or less closes the screen with an error
        // toast as soon as it is created.
        if ((params?.seriesId ?: 0L) <= 0L) {
            // super.onCreate runs in both branches, because Android requires it even for an
            // activity that finishes at once.
            super.onCreate(savedInstanceState)
            ToastUtils.showToastAtCenter(this, R.string.str_toast_params_error)
            finish()
        } else {
            super.onCreate(savedInstanceState)
        }
    }
}
