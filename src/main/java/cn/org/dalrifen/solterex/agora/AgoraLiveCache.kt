/*
 * Keeps a local database row for each current-user and live-id pair to mark that the user has
 * agreed to that live. The join screen checks it to choose between going straight into the live
 * and showing the apply step. All three operations catch, log and swallow any exception.
 */
package cn.org.dalrifen.solterex.agora

import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.utils.LogUtils
import com.j256.ormlite.dao.Dao
import app.database2.DatabaseHelper
import app.model.AgoraRecord

/**
 * 本地缓存当前用户对直播的同意记录
 */
class AgoraLiveCache  {

    /**
     * The DAO is fetched once, when the single instance is built.
     */
    private val dao: Dao<AgoraRecord, Long> = DatabaseHelper.getInstance().getCachedDao(AgoraRecord::class.java)

    /**
     * A lookup failure returns false, so the join screen treats it as no agreement and sends the
     * user to the apply screen.
     */
    fun hasAgreeCache(agoraLiveId: Long): Boolean {
        return try {
            val agreed = dao.queryBuilder().where()
                .eq("uid", DSApplication.userInfo.uid)
                .and()
                .eq("agoraLiveId", agoraLiveId)
                .queryForFirst() != null

            LogUtils.i("dev", "本地缓存的同意记录：$agreed")
            agreed
        } catch (ex: Exception) {
            LogUtils.d(ex)
            false
        }
    }

    fun saveAgreeCache(agoraLiveId: Long) {
        try {
            val status = dao.createOrUpdate(AgoraRecord().apply {
                setAgoraLiveId(agoraLiveId)
                setUid(DSApplication.userInfo.uid)
            })
            // The create-or-update status is only logged.
            LogUtils.i("dev", "添加本地同意缓存：${status.isCreated}，${status.isUpdated}")
        } catch (ex: Exception) {
            LogUtils.d(ex)
        }
    }

    /**
     * Only rows that match both the current uid and this live id are removed.
     */
    fun deleteAgreeCache(agoraLiveId: Long) {
        try {
            val deleteBuilder = dao.deleteBuilder()
            deleteBuilder.setWhere(deleteBuilder.where().eq("uid", DSApplication.userInfo.uid)
                .and()
                .eq("agoraLiveId", agoraLiveId))
            val delete = deleteBuilder.delete()
            LogUtils.i("dev", "删除本地同意缓存：$delete")
        } catch (ex: Exception) {
            LogUtils.d(ex)
        }
    }

    companion object {
        /**
         * Built eagerly on first use of the class and shared by every caller.
         */
        private val instance: AgoraLiveCache = AgoraLiveCache()

        fun getInstance(): AgoraLiveCache {
            return instance
        }
    }
}
