/*
 * ORMLite table that keeps one video publish draft per user uid. The whole PublishVideoParam is
 * stored as JSON in the "data" column next to a state code. createOrUpdateDraft marks the param as
 * a draft, deletes the uid's rows, then inserts a new row; getDraft parses the first row for the
 * uid. Database errors are logged and swallowed, and a null dao makes writes do nothing and reads
 * return null.
 */
package cn.org.dalrifen.solterex.ugc.video.publish

import cn.org.dalrifen.solterex.engine.data.dao.DBhelper
import cn.org.dalrifen.solterex.utils.JsonUtil
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.UserUtils
import com.j256.ormlite.dao.Dao
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "video_draft")
class VideoDraftTable {

    companion object {

        const val STATE_UNPUBLISH = 0
        const val STATE_PUBLISHING = 1
        const val STATE_PUBLISH_SUCCESS = 2
        const val STATE_PUBLISH_FAIL = 3

        const val COLUMN_UID = "uid"

        /**
         * Looked up from DBhelper on every access rather than cached.
         */
        private val dao: Dao<VideoDraftTable, Long>?
            get() = DBhelper.getHelper().get(VideoDraftTable::class.java)

        private fun buildDraft(param: PublishVideoParam, state: Int, uid: Long): VideoDraftTable {
            val draftTable = VideoDraftTable()
            draftTable.uid = uid
            draftTable.state = state
            draftTable.json = JsonUtil.object2Json(param)
            return draftTable
        }

        fun createOrUpdateDraft(param: PublishVideoParam?, state: Int, uid: Long = UserUtils.getUid()) {
            if (param == null) {
                return
            }
            // Sets the flag on the caller's object too, so both it and the stored JSON say draft.
            param.isDraft = true
            // The id is generated, so without this delete each save would add another row for the
            // uid; the fresh row has id 0 and gets inserted.
            deleteDraft(uid)
            val draftTable = buildDraft(param, state, uid)
            try {
                dao?.createOrUpdate(draftTable)
            } catch (e: Exception) {
                LogUtils.e(e)
            }
        }

        fun deleteDraft(uid: Long = UserUtils.getUid()) {
            try {
                dao?.deleteBuilder()?.apply {
                    where().eq(COLUMN_UID, uid)
                    // delete() returns the number of removed rows, which is logged.
                    LogUtils.log("删除视频草稿[$uid]：" + delete())
                }
            } catch (e: Exception) {
                LogUtils.e(e)
            }
        }

        fun getDraft(uid: Long = UserUtils.getUid()) : PublishVideoParam? {
            try {
                dao?.apply {
                    val table = queryBuilder().where().eq(COLUMN_UID, uid).queryForFirst()
                    table?.also { t ->
                        val json = t.json
                        // A null or empty JSON gives null, and JSON that fails to parse also gives
                        // null after its stack trace is printed.
                        return if (json.isNullOrEmpty()) {
                            null
                        } else {
                            try {
                                JsonUtil.gson.fromJson(json, PublishVideoParam::class.java)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                LogUtils.e(e)
            }
            return null
        }
    }

    @DatabaseField(generatedId = true, columnName = "id")
    var id: Long = 0

    @DatabaseField(columnName = COLUMN_UID)
    var uid: Long = 0

    // 本地状态(0: 未发布，1: 发布中，2: 发布成功，3: 发布失败)
    @DatabaseField(columnName = "state")
    var state = 0

    @DatabaseField(columnName = "data")
    var json: String?= null
}
