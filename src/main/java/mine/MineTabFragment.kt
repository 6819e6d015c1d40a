/*
 * Forwards app events to the Flutter "mine" tab. Login, reward-task and page-show events send a
 * refresh, and unread badge events send the unread message signal. A local download count is first
 * loaded from the database when the view is created. Later download events adjust it, and each new
 * value is pushed to Flutter.
 */
package mine

import android.os.Bundle
import android.view.View
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.component.badge.BadgeHelper
import cn.org.dalrifen.solterex.engine.bean.TDownloadVideoCatalogTable
import cn.org.dalrifen.solterex.utils.JsonUtils
import cn.org.dalrifen.solterex.utils.UserSessionHelper
import app.database2.DatabaseHelper
import cn.org.dalrifen.solterex.net.event.AuthStateEvent
import cn.org.dalrifen.solterex.net.event.DownloadNumEvent
import app.flutter.BaseFlutterFragment
import app.flutter.FlutterBridge
import java.sql.SQLException
import app.membership.MembershipManager
import app.model.YiMiRefreshEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.doAsync

class MineTabFragment : BaseFlutterFragment() {
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAuthStateEvent(event: AuthStateEvent) {
        notifyRefresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserStateEvent(event: YiMiRefreshEvent) {
        if(event.isAwardTask) {
            notifyRefresh()
        }
    }

    /**
     * Member and membership data go to Flutter as JSON strings, with null results sent as empty
     * strings.
     */
    override fun createExtraParams(): Map<String, String> {
        val member = JsonUtils.toJson(UserSessionHelper.getMemberData())
        val memberDay = JsonUtils.toJson(MembershipManager.data)
        return mapOf("member" to member.orEmpty(), "memberDay" to memberDay.orEmpty())
    }

    private fun notifyRefresh() {
        sendToFlutter("ui.refresh")
    }

    //*********************下载管理
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadCountDelta(event: DownloadNumEvent) {
        downloadCount += event.changeNum
        // Clamped at zero so that more removals than additions never send a negative count.
        if (downloadCount < 0) downloadCount = 0

        sendDownloadCount()
    }

    override fun notifyPageShow() {
        super.notifyPageShow()

        notifyRefresh()
    }

    /**
     * Written both from the background load and from main-thread events.
     */
    private var downloadCount: Int = 0

    private fun loadDownloadCount() {
        doAsync {
            // 下载管理
            try {
                val dao = DatabaseHelper.getInstance().getCachedDao<TDownloadVideoCatalogTable, Long>(TDownloadVideoCatalogTable::class.java)

                // Counts rows for the current uid whose downLoadState is less than "3" by fetching
                // them all and taking the list size.
                downloadCount = dao.queryBuilder()
                    .where()
                    .lt("downLoadState", "3")
                    .and()
                    .eq("uid", DSApplication.getUid())
                    .query()
                    .size

                // doAsync runs off the main thread, so the send is posted back to the UI thread;
                // if the fragment has no activity, nothing is sent.
                activity?.runOnUiThread {
                    sendDownloadCount()
                }
            } catch (e: SQLException) {
                e.printStackTrace()
            }
        }
    }

    private fun sendDownloadCount() {
        sendToFlutter("download.num", mapOf("downloadCount" to downloadCount))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 下载管理
        loadDownloadCount()
    }

    ///***************************消息中心
    @Subscribe
    fun onUnreadBadgeEvent(e: BadgeHelper) {
        sendToFlutter("msg.unreadNum")
    }

    companion object MineTabLauncher {
        /**
         * Built through FlutterBridge on the "/app/mineTab" route instead of a constructor.
         */
        fun open(): MineTabFragment {
            return FlutterBridge.createEngineFragment(MineTabFragment::class.java, "/app/mineTab") as MineTabFragment
        }
    }
}
