/*
 * Shows the ranking Flutter page. The companion builds an intent that stores RankParams through
 * RouteHelper, and getArgs parses those same params back out of the intent for the page.
 */
package cn.org.dalrifen.solterex.view.activity

import android.content.Context
import android.content.Intent
import app.route.RouteHelper
import cn.org.dalrifen.solterex.flutter.BaseFlutterActivity
import cn.org.dalrifen.solterex.mine.rank.RankParams
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/app/ranking")
class RankActivityNew : BaseFlutterActivity() {

    override fun getRoute(): String = "/app/ranking"

    override fun getArgs(): RankParams? = RouteHelper.parseRouteParams<RankParams>(intent)

    companion object {
        // orgId defaults to 1 when a caller omits it, and @JvmStatic lets Java call these as
        // static methods.
        @JvmStatic
        fun start(context: Context, orgId: Long = 1) {
            context.startActivity(createIntent(context, orgId))
        }

        @JvmStatic
        fun createIntent(context: Context, orgId: Long): Intent {
            return Intent(context, RankActivityNew::class.java).apply {
                RouteHelper.putParcelableParams(this, RankParams(orgId))
            }
        }
    }
}
