/*
 * Shows the personal tab as a Flutter page and pushes native state into it. On creation it counts
 * this user's download rows on a background thread and sends that count to Flutter. EventBus
 * handlers later adjust the count or ask Flutter to refresh, on login changes, award tasks and
 * each page show. The download count lives only in this fragment, so later changes arrive as
 * deltas added to that value.
 */
package cn.org.dalrifen.solterex.mine

import android.os.Bundle
import android.view.View

import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.component.badge.UnreadNumChangeEvent
import cn.org.dalrifen.solterex.engine.bean.TDownloadVideoCatalogTable
import cn.org.dalrifen.solterex.engine.bean.YiMiRefreshEvent
import cn.org.dalrifen.solterex.engine.data.dao.DBhelper
import app.flutter.BaseFlutterFragment
import cn.org.dalrifen.solterex.flutter.FlutterHelper
import cn.org.dalrifen.solterex.net.event.AuthStateEvent
import cn.org.dalrifen.solterex.net.event.DownloadNumEvent
import cn.org.dalrifen.solterex.utils.JsonUtil
import cn.org.dalrifen.solterex.utils.UserUtils

import java.sql.SQLException

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.doAsync

class MineFragment : BaseFlutterFragment() {

    private var downloadCount: Int = 0

    override fun createExtraParams(): Map<String, String> {
        // The member data is serialized to JSON, and an empty string is used when the serializer
        // returns null, so the map value is never null.
        return mapOf("member" to (JsonUtil.object2Json(UserUtils.getUserMemberData()) ?: ""))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadDownloadCount()
    }

    private fun loadDownloadCount() {
        doAsync {
            try {
                // Counts only rows for the current uid whose downLoadState compares below "3"; the
                // comparison value is passed as a string.
                downloadCount = DBhelper.getHelper().get<TDownloadVideoCatalogTable, Long>(TDownloadVideoCatalogTable::class.java)
                    .queryBuilder()
                    .where()
                    .lt("downLoadState", "3")
                    .and()
                    .eq("uid", DSApplication.userInfo.uid)
                    .query()
                    .size
                // The count is computed off the main thread, but the Flutter message is sent on
                // the UI thread; if the fragment is no longer attached, activity is null and
                // nothing is sent.
                activity?.runOnUiThread {
                    sendDownloadNum()
                }
            } catch (e: SQLException) {
                // A query failure is only printed, so downloadCount keeps its previous value and
                // nothing is sent.
                e.printStackTrace()
            }
        }
    }


    private fun refreshFlutter() {
        sendToFlutter("ui.refresh")
    }

    private fun sendDownloadNum() {
        sendToFlutter("download.num", mapOf("downloadCount" to downloadCount))
    }

    companion object {
        fun newFragment(): MineFragment {
            return FlutterHelper.newFragment(MineFragment::class.java, "/app/mineTab")
        }
    }

    /**
     * 用户重新登录
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun authStateChange(event: AuthStateEvent) {
        refreshFlutter()
    }

    /**
     * 易米任务领奖都会刷新
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun completeAwardTask(event: YiMiRefreshEvent) {
        if (event.isAwardTask()) {
            refreshFlutter()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun downloadNumChange(event: DownloadNumEvent) {
        // Applies a signed delta and clamps at zero, e.g. a count of 1 with changeNum -2 gives -1
        // and is stored as 0.
        downloadCount += event.changeNum
        if (downloadCount < 0) {
            downloadCount = 0
        }
        sendDownloadNum()
    }

    /**
     * Each time the page is shown, Flutter is told to refresh after the base class handles the
     * show.
     */
    override fun notifyPageShow() {
        super.notifyPageShow()
        refreshFlutter()
    }

    /**
     * Unlike the other handlers, this one has no MAIN thread mode, so EventBus delivers it with
     * its default mode.
     */
    @Subscribe
    fun unreadNumChange(e: UnreadNumChangeEvent) {
        sendToFlutter("msg.unreadNum")
    }
}
