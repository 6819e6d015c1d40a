/*
 * Keeps a saved video-publish draft per user in an ORMLite table, as the PublishVideoParam
 * serialized to JSON plus a stage number. save marks the param as a draft, deletes the user's rows
 * and then inserts one row built by buildDraft; loadParam reads the user's row and parses its JSON
 * back. Database errors are logged and swallowed, and a null DAO turns each call into a no-op or a
 * null result. The user id defaults to the current session uid.
 */
package cn.org.dalrifen.solterex.ugc.video.publish

import app.database2.DatabaseHelper
import cn.org.dalrifen.solterex.utils.JsonUtils
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.UserSessionHelper
import com.j256.ormlite.dao.Dao
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "video_draft")
class VideoDraft {
    /**
     * Generated on insert; buildDraft leaves it at 0, so createOrUpdate creates a new row rather
     * than updating one.
     */
    @DatabaseField(columnName = "id", generatedId = true)
    var draftId: Long = 0

    @DatabaseField(columnName = "uid")
    var userId: Long = 0

    /**
     * Holds the stage passed to save, one of the STATE_ constants.
     */
    @DatabaseField(columnName = "state")
    var draftState: Int = 0

    /**
     * A null or empty value makes loadParam return null for this user.
     */
    @DatabaseField(columnName = "data")
    var draftData: String? = null

    companion object {
        const val uidColumn: String = "uid"
        const val STATE_IDLE: Int = 0
        const val STATE_COVER: Int = 1
        const val STATE_FIRST_FRAME: Int = 2
        const val STATE_VIDEO: Int = 3

        // Replaces any existing draft of the user with the given parameters
        fun save(param: PublishVideoParam?, state: Int, userId: Long = UserSessionHelper.getUid()) {
            if (param == null) return
            // Set on the caller's object before serialization, so the flag is both stored in the
            // JSON and left on the live param.
            param.isDraft = true
            // Deletion runs before the insert and catches its own errors, so a failed insert
            // leaves the user with no stored draft.
            deleteByUserId(userId)
            val draft = buildDraft(param, state, userId)
            try {
                val dao = getDao()
                dao?.createOrUpdate(draft)
            } catch (e: Exception) {
                LogUtils.logError(e)
            }
        }

        fun deleteByUserId(userId: Long = UserSessionHelper.getUid()) {
            try {
                val dao: Dao<VideoDraft?, Long?>? = getDao()
                if (dao != null) {
                    val deleteBuilder = dao.deleteBuilder()
                    // The literal "uid" matches the userId column name.
                    deleteBuilder.where().eq("uid", userId)
                    // delete() returns the number of rows removed, which is logged.
                    val deleted = deleteBuilder.delete()
                    LogUtils.logInfo("删除视频草稿[$userId]：$deleted")
                }
            } catch (e: Exception) {
                LogUtils.logError(e)
            }
        }

        fun getDao(): Dao<VideoDraft?, Long?>? {
            return DatabaseHelper.getInstance().getCachedDao(VideoDraft::class.java)
        }

        fun loadParam(userId: Long = UserSessionHelper.getUid()): PublishVideoParam? {
            var result: PublishVideoParam? = null
            try {
                val dao = getDao()
                if (dao != null) {
                    // queryForFirst returns null when no row matches and only the first row when
                    // several do.
                    val draft = dao.queryBuilder().where().eq("uid", userId).queryForFirst()
                    if (draft != null) {
                        val data = draft.draftData
                        if (!data.isNullOrEmpty()) {
                            // A JSON parse failure is printed and yields null rather than reaching
                            // the outer catch.
                            result = try {
                                JsonUtils.gson.fromJson<PublishVideoParam>(data, PublishVideoParam::class.java)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                LogUtils.logError(e)
            }
            return result
        }

        private fun buildDraft(param: PublishVideoParam, state: Int, userId: Long): VideoDraft {
            val draft = VideoDraft()
            draft.userId = userId
            draft.draftState = state
            draft.draftData = JsonUtils.toJson(param)
            return draft
        }
    }
}
