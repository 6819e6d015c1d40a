/*
 * A Flutter host screen. start opens it by route through RouteHelper rather than by Intent, and
 * ARouter finds this class by the same path that getRoute hands to BaseFlutterActivity.
 */
package cn.org.dalrifen.solterex.view.activity

import app.route.RouteHelper
import cn.org.dalrifen.solterex.flutter.BaseFlutterActivity
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * All columns to read (Flutter page /app/themeList), opened from the feed's column rows.
 */
@Route(path = "/app/themeList")
class ColumnReadingActivity : BaseFlutterActivity() {

    companion object {
        @JvmStatic
        fun start() {
            RouteHelper.openRouteChecked("/app/themeList")
        }
    }

    override fun getRoute(): String = "/app/themeList"
}
