/*
 * Maps the "/app/myCollectionSearchMore" route to a Flutter-hosted page and supplies its
 * CollectionSearchMoreParam, preferring JSON in the route extra over the parcelable "params"
 * extra.
 */
package cn.org.dalrifen.solterex.view.activity

import app.route.RouteHelper
import cn.org.dalrifen.solterex.flutter.BaseFlutterActivity
import cn.org.dalrifen.solterex.utils.JsonUtils
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/app/myCollectionSearchMore")
class SearchArticleListActivity : BaseFlutterActivity() {
    override fun getRoute(): String {
        return "/app/myCollectionSearchMore"
    }

    /**
     * A blank route extra or a Gson failure (stack trace printed) makes the left side null, so the
     * intent extra is used instead; the result is returned without being cached.
     */
    override fun getArgs(): CollectionSearchMoreParam? {
        return (RouteHelper.getRouteExtra(intent)
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                try {
                    JsonUtils.gson.fromJson(it, CollectionSearchMoreParam::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
                    ?: intent.getParcelableExtra("params") as? CollectionSearchMoreParam)
    }
}
