/*
 * Shows the play history Flutter page under its route, with the page title taken from a string
 * resource.
 */
package cn.org.dalrifen.solterex.view.activity

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.flutter.BaseFlutterActivity
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/app/history")
class PlayHistoryAct : BaseFlutterActivity() {
    override fun getPageTitle(): String = getString(R.string.title_play_history)
    override fun getRoute(): String = "/app/history"
}
