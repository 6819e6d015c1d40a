/*
 * Records what the user views and searches in ORMLite tables. sendScanHistoryEvent posts a
 * SearchContent on the default EventBus and then writes the ScanHistory row. saveSearchHistory
 * stores a SearchHistory word inside catchRun and posts AddSearchHistoryEvent after the write.
 * Both writes look up an existing row first and update it, so a repeat view or search refreshes
 * updateTime instead of adding a second row.
 */
package cn.org.dalrifen.solterex.search

import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.common.CommonHelper
import cn.org.dalrifen.solterex.engine.data.dao.DBhelper
import cn.org.dalrifen.solterex.search.bean.ScanHistory
import cn.org.dalrifen.solterex.search.bean.SearchContent
import cn.org.dalrifen.solterex.search.bean.SearchHistory
import cn.org.dalrifen.solterex.search.history.AddSearchHistoryEvent
import cn.org.dalrifen.solterex.utils.EventUitl
import cn.org.dalrifen.solterex.utils.JsonUtil

import com.j256.ormlite.dao.Dao

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus

object ScanHistoryHelper
{
    //1 医生经验  2 名家精讲 3合理用药专题 4系列课 5 药品详情 6 原方原文 7经典指南 8名家工作室 9网页链接 10新版药品 11 '直播', 12'圈子用户' 13'精选专栏'
    const  val CONTENT_TYPE_EXPREIENCE = 1

    const  val CONTENT_TYPE_VIDEO = 2

    const  val CONTENT_TYPE_SUBJECT = 3

    const  val CONTENT_TYPE_SERIES = 4

    const  val CONTENT_TYPE_DRUG = 5

    const  val CONTENT_TYPE_FORMULA = 7

    /** 经典指南*/
    const  val CONTENT_TYPE_GUIDE = 6

    /** 名家工作室*/
    const  val CONTENT_TYPE_STUDIO = 8

    /** 网页链接*/
    const  val CONTENT_TYPE_LINK = 9

    // @JvmStatic lets Java callers invoke this on the class directly; it turns any object into a
    // JSON string through JsonUtil.
    @JvmStatic
    fun getScanHistoryExtraJson(any: Any) = JsonUtil.object2Json(any)

    const  val CONTENT_TYPE_NEW_DRUG_DETAIL = 10

    const  val CONTENT_TYPE_UGC_VIDEO = 11

    const  val CONTENT_TYPE_USER = 12

    const  val CONTENT_TYPE_COLUMN = 13

    // FORMULA and LINK entries are matched on extra, with null compared as an empty string, and
    // all other types on contentId. contentType and searchType must match as well. Example: two
    // link visits with different contentIds but the same extra hit one row. The lookup has no uid
    // condition.
    private fun saveScanHistory(dao: Dao<ScanHistory, Long>,
                                title: String?,
                                contentType: Int,
                                contentId: Long,
                                searchType: Int,
                                extra: String?)
    {
        // 网页链接及用药决策不需要对id查重
        var scanHistory = dao.queryBuilder()
                .where()
                .eq(
                        if (contentType == CONTENT_TYPE_FORMULA
                                || contentType == CONTENT_TYPE_LINK) "extra"
                        else "contentId",
                        if (contentType == CONTENT_TYPE_FORMULA
                                || contentType == CONTENT_TYPE_LINK) extra ?: "" else contentId)
                .and()
                .eq(
                        "contentType",
                        contentType)
                .and()
                .eq(
                        "searchType", searchType)
                .queryForFirst()
        if (scanHistory == null)
        {
            scanHistory = ScanHistory()
        }
        // Every field is overwritten, so a matched row takes the latest title, contentId, extra
        // and current uid.
        scanHistory.contentType = contentType
        scanHistory.contentId = contentId
        scanHistory.searchType = searchType
        scanHistory.contentTitle = title
        scanHistory.extra = extra
        scanHistory.uid = DSApplication.userInfo.uid
        scanHistory.updateTime = System.currentTimeMillis()
        // ORMLite's createOrUpdate inserts the fresh object and updates a found row by its id.
        dao.createOrUpdate(scanHistory)
    }

    fun sendScanHistoryEvent(
            dao: Dao<ScanHistory, Long>,
            title: String?,
            contentType: Int,
            contentId: Long,
            searchType: Int,
            extra: String? = null)
    {
        // The event is posted before the write, and the write is not wrapped in catchRun, so
        // listeners see the event even if the database call then throws to the caller.
        EventBus.getDefault()
                .post(
                        SearchContent(
                                title, contentType, contentId, searchType, extra))
        saveScanHistory(
                dao, title, contentType, contentId, searchType, extra)
    }

    private fun saveSearchWord(word: String?, searchType: Int)
    {
        val dao = DBhelper.getHelper().get<SearchHistory, Long>(SearchHistory::class.java)
        // Looks up by the escaped word and the current uid, so each user keeps a separate row per
        // word; the unescaped word is what gets stored.
        var searchHistory = dao.queryBuilder()
                .where()
                .eq("searchWord", DBhelper.escape(word) ?: "")
                .and()
                .eq("uid", DSApplication.userInfo.uid)
                .queryForFirst()
        if (searchHistory == null)
        {
            searchHistory = SearchHistory()
        }
        searchHistory.searchWord = word
        // Overwritten with the latest searchType on every save, not only the first.
        searchHistory.firstSearchType = searchType
        searchHistory.uid = DSApplication.userInfo.uid
        searchHistory.updateTime = System.currentTimeMillis()
        dao.createOrUpdate(searchHistory)
        EventUitl.post(AddSearchHistoryEvent(word, searchType))
    }

    // Runs the whole save inside CommonHelper.catchRun, including the event post that follows the
    // write.
    fun saveSearchHistory(word: String?, searchType: Int)
    {
        CommonHelper.catchRun({
            saveSearchWord(word, searchType)
        })
    }

}
