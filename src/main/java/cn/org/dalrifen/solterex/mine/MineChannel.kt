/*
 * Sends common arguments to the Mine page's Flutter side, along with the count of the user's
 * unfinished downloads and the member info. Nothing is pushed until Flutter calls getParams. That
 * call marks the channel ready, and afterwards requestData can resend the common arguments. The
 * download count is first read from the database on a background thread. It is then changed in
 * place by downloadNumChange and sent to Flutter again after each change.
 */
package cn.org.dalrifen.solterex.mine

import android.app.Activity

import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.engine.bean.TDownloadVideoCatalogTable
import cn.org.dalrifen.solterex.engine.data.dao.DBhelper
import cn.org.dalrifen.solterex.flutter.channel.BaseFlutterChannel
import cn.org.dalrifen.solterex.flutter.channel.FlutterChannelCallNative
import cn.org.dalrifen.solterex.flutter.channel.FlutterChannelColor
import cn.org.dalrifen.solterex.utils.JsonUtil
import cn.org.dalrifen.solterex.utils.UserUtils

import io.flutter.embedding.engine.dart.DartExecutor

import java.sql.SQLException

import org.jetbrains.anko.doAsync

class MineChannel(
    private val activity: Activity,
    dartExecutor: DartExecutor,
) : BaseFlutterChannel(activity, dartExecutor) {
    private val callNativeChannel = FlutterChannelCallNative(activity, dartExecutor)
    private val colorChannel=FlutterChannelColor(activity, dartExecutor)
    private var downloadCount = 0

    private fun syncCommonArgs2() {
        syncData.syncCommonArgs()
    }

    private fun loadDownloadNum() {
        doAsync {
            try {
                // Counts the current user's catalog rows whose downLoadState is below 3, taking
                // the size of the query result.
                downloadCount =
                    DBhelper.getHelper().get<TDownloadVideoCatalogTable, Long>(TDownloadVideoCatalogTable::class.java).queryBuilder()
                        .where()
                        .lt("downLoadState", "3").and().eq("uid", DSApplication.userInfo.uid)
                        .query().size
                // Moves back to the UI thread before calling into Flutter.
                activity.runOnUiThread { syncDownloadCount() }
            } catch (e: SQLException) {
                e.printStackTrace()
            }
        }
    }

    private fun syncDownloadCount() {
        callFlutter(syncData.channel, "syncDowdloadCount", mapOf(Pair("dowdloadCount", downloadCount)))
    }
    private fun syncMemberInfo(){
        callFlutter(syncData.channel, "sync_member_info", mapOf(Pair("memberInfo", JsonUtil.object2Json(UserUtils.getUserMemberData()))))
    }

    /**
     * Set by the first getParams call and never cleared, so requestData does nothing until Flutter
     * has asked once.
     */
    private var paramsReceived = false

    fun downloadNumChange(changeNum: Int) {
        // Example: a count of 1 with changeNum -2 gives -1, which is clamped to 0 before syncing.
        downloadCount += changeNum
        if (downloadCount < 0) {
            downloadCount = 0
        }
        syncDownloadCount()
    }

    override fun syncDataCallback(methodName: String, any: Any?) {
        if (methodName == "getParams") {
            paramsReceived=true
            syncCommonArgs2()
            loadDownloadNum()
            syncMemberInfo()
        }
    }

    fun requestData(){
        if (paramsReceived) {
            syncCommonArgs2()
        }
    }
}
