/*
 * A single shared instance that reads and clears rows through DatabaseHelper's cached ORMLite dao,
 * always scoped to the signed-in user's uid.
 */
package cn.org.dalrifen.solterex.component.badge

import app.database2.DatabaseHelper
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.utils.LogUtils
import com.j256.ormlite.dao.Dao

/**
 * The stored badge records ([MessageBadgeRecord], table TMsgTable) of the signed-in user.
 */
class BadgeManager private constructor() {

    companion object {
        private val SHARED = BadgeManager()

        @JvmStatic
        fun getShared(): BadgeManager = SHARED
    }

    private fun dao(): Dao<MessageBadgeRecord, Int> =
        DatabaseHelper.getInstance().getCachedDao(MessageBadgeRecord::class.java)

    /** The unread count of one badge type, 0 when none is stored. */
    fun getCount(badgeType: Int): Int = try {
        // Filters by the current uid and the type; when several rows match, the first one's count
        // is used.
        dao().queryBuilder().where()
            .eq("uid", DSApplication.userInfo.uid.toInt()).and().eq("type", badgeType)
            .queryForFirst()?.count ?: 0
    } catch (e: Exception) {
        // Any failure, whether from the database or the user info, is logged and reads as 0.
        LogUtils.e(e)
        0
    }

    /** Deletes every badge record of the current user, as on logout. */
    fun clearAll() {
        try {
            val delete = dao().deleteBuilder()
            // Only the current user's rows are deleted; other users' records stay.
            delete.where().eq("uid", DSApplication.userInfo.uid.toInt())
            delete.delete()
        } catch (e: Exception) {
            LogUtils.e(e)
        }
    }
}
