/*
 * Opens the collection search screen and recovers its search settings. start packs the params into
 * an intent through Router. getArgs reads them back, trying JSON in the route extra first, then a
 * Parcelable under "params", and finally a default article search.
 */
package cn.org.dalrifen.solterex.mine.collect.search

import android.content.Context
import android.os.Parcelable
import cn.org.dalrifen.solterex.flutter.BaseFlutterActivity
import cn.org.dalrifen.solterex.utils.JsonUtils
import com.alibaba.android.arouter.facade.annotation.Route
import app.route.Router
import route.routeExtra

/**
 * 我的收藏搜索
 */
@Route(path = "/app/myCollectionSearch")
class CollectSearchActivity : BaseFlutterActivity() {

    companion object {
        fun start(context: Context?, params: CollectSearchParams) {
            // A null context makes start do nothing.
            if (context == null) {
                return
            }
            context.startActivity(Router.createIntent(context, CollectSearchActivity::class.java, params))
        }
    }

    override fun getRoute(): String {
        return "/app/myCollectionSearch"
    }

    override fun getArgs(): CollectSearchParams {
        val intent = intent
        val routeExtra = intent.routeExtra
        var params: CollectSearchParams? = null
        if (!routeExtra.isNullOrEmpty()) {
            try {
                params = JsonUtils.gson.fromJson(routeExtra, CollectSearchParams::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Reached when the route extra is empty, or when JSON parsing threw and the exception was
        // only printed.
        if (params == null) {
            params = intent.getParcelableExtra<Parcelable>("params") as? CollectSearchParams
        }
        return params ?: CollectSearchParams()
    }
}
