/*
 * Records search activity in two ORMLite tables and announces each change on the event bus.
 * Keyword searches go through saveSearchAsync, which finds a row by keyword and current uid,
 * creates or updates it, and then posts two events. Opened content goes through saveAndNotify,
 * which posts a SearchContent event first and then upserts a ScanHistoryBean row on the caller's
 * thread, using the DAO the caller passes in. Both paths stamp the row with the current uid and
 * time.
 */
package app.search.adapter

import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.search.bean.ScanHistoryBean
import cn.org.dalrifen.solterex.search.bean.SearchContent
import cn.org.dalrifen.solterex.search.bean.SearchHistoryBean
import cn.org.dalrifen.solterex.search.history.AddSearchHistoryEvent
import cn.org.dalrifen.solterex.search.history.SearchRecord
import cn.org.dalrifen.solterex.utils.EventBusHelper
import cn.org.dalrifen.solterex.utils.JsonUtils

import app.database2.DatabaseHelper

import thread.runAsync
import org.greenrobot.eventbus.EventBus

import com.j256.ormlite.dao.Dao

import kotlin.jvm.JvmStatic

object SearchHistory {
    const val SEARCH_TYPE_1 = 1
    const val SEARCH_TYPE_2 = 2
    const val SEARCH_TYPE_3 = 3
    const val SEARCH_TYPE_4 = 4
    const val SEARCH_TYPE_5 = 5
    const val SEARCH_TYPE_6 = 6
    const val SEARCH_TYPE_7 = 7
    const val SEARCH_TYPE_8 = 8
    const val SEARCH_TYPE_9 = 9
    const val SEARCH_TYPE_10 = 10
    const val SEARCH_TYPE_11 = 11
    const val SEARCH_TYPE_12 = 12
    const val SEARCH_TYPE_13 = 13

    /**
     * Delegates straight to JsonUtils.toJson, so the nullable result is whatever that call
     * returns.
     */
    @JvmStatic
    fun toStringOrNull(value: Any): String? {
        return JsonUtils.toJson(value)
    }

    /**
     * Upserts one history row per keyword and user off the main thread, then posts a SearchRecord
     * and an AddSearchHistoryEvent, so open history lists reload the row.
     */
    fun saveSearchAsync(keyword: String?, searchType: Int) {
        runAsync {
            val dao: Dao<SearchHistoryBean, Int> = DatabaseHelper.getInstance().
            getCachedDao(SearchHistoryBean::class.java)
            val queryBuilder = dao.queryBuilder()
            var where = queryBuilder.where()
            // The lookup compares against the escaped keyword, or an empty string when escaping
            // yields null, together with the current uid.
            var history = where.eq(
                "searchWord", DatabaseHelper.escapeSql(keyword) ?: ""
            ).and()
                .eq(
                    "uid", DSApplication.getUid()
                ).queryForFirst()
            if (history == null) {
                history = SearchHistoryBean()
            }
            history.searchWord = keyword
            // This is overwritten on every save, so an existing row takes the type of the most
            // recent search.
            history.firstSearchType = searchType
            // The same uid as the lookup above, so a repeated keyword updates its row.
            history.uid = DSApplication.getUid()
            history.updateTime = System.currentTimeMillis()
            // ORMLite's createOrUpdate inserts a new bean or updates the found one by its id, and
            // both events are posted only after it returns.
            dao.createOrUpdate(history)
            EventBusHelper.post(SearchRecord(keyword, searchType))
            EventBusHelper.post(AddSearchHistoryEvent(keyword, searchType))
        }
    }

    /**
     * Upserts one content-history row keyed by content type, search type, and either contentId or
     * extra. The uid is written to the row but is not part of the lookup.
     */
    private fun saveRecord(
        dao: Dao<ScanHistoryBean, Long>,
        title: String?,
        contentType: Int,
        contentId: Long,
        searchType: Int,
        extra: String? = null
    ) {
        // Content types 7 and 9 are matched by their extra string instead of the content id
        var where = dao.queryBuilder().where()
            .eq(
                if (contentType == 7 || contentType == 9) {
                    "extra"
                } else {
                    "contentId"
                },
                if (contentType == 7 || contentType == 9) {
                    extra ?: ""
                } else {
                    contentId
                }
            ).and()
            .eq("contentType", contentType).and()
            .eq("searchType", searchType)

        // Example: contentType 7 with a null extra is looked up by extra = "" and the two types,
        // while contentType 3 with id 42 is looked up by contentId 42 and ignores extra.
        var searchRecord = where.queryForFirst()
        if (searchRecord == null) {
            searchRecord = ScanHistoryBean()
        }
        searchRecord.contentType = contentType
        searchRecord.contentId = contentId
        searchRecord.searchType = searchType
        searchRecord.contentTitle = title
        searchRecord.extra = extra
        searchRecord.uid = DSApplication.getUid()
        searchRecord.updateTime = System.currentTimeMillis()
        dao.createOrUpdate(searchRecord)

    }

    fun saveAndNotify(
        dao: Dao<ScanHistoryBean, Long>,
        title: String?,
        contentType: Int,
        contentId: Long,
        searchType: Int,
        extra: String? = null
    ) {
        // The event goes out before the row is written, so a subscriber that reads the table
        // during synchronous delivery may not see the new row yet.
        EventBus.getDefault().post(
            SearchContent(title, contentType, contentId, searchType, extra)
        )
        saveRecord(dao, title, contentType, contentId, searchType, extra)

    }
}
