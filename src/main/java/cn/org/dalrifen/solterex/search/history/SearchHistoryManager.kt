/*
 * Keeps a RecyclerView of search-history records in step with the ScanHistoryBean table through
 * ORMLite and EventBus. historyItems holds an entry made by ScanHistoryBean(1) at index 0 whenever
 * it is not empty, with records from index 1, and every method keeps that layout. Deletions post a
 * SearchResult event before touching the database, and onHistoryChanged applies that event to the
 * list, so every registered manager updates its list, including the one that posted it. New
 * searches arrive as SearchContent events and are inserted in memory only. Events are delivered
 * only between register and unregister.
 */
package cn.org.dalrifen.solterex.search.history

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.database2.DatabaseHelper
import app.decoration2.LinearDividerDecoration
import app.dialog2.AsyncTaskRunner
import app.search.adapter.SearchResultAdapter
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.search.MainSearchHelper
import cn.org.dalrifen.solterex.search.bean.ScanHistory
import cn.org.dalrifen.solterex.search.bean.ScanHistoryBean
import cn.org.dalrifen.solterex.search.bean.SearchContent
import cn.org.dalrifen.solterex.search.bean.SearchResult
import cn.org.dalrifen.solterex.utils.EventBusHelper
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.view.activity.GlobalSearchActivityNew
import cn.org.dalrifen.solterex.view.layoutmanager.WrapContentLinearLayoutManager
import com.j256.ormlite.dao.Dao
import com.j256.ormlite.stmt.StatementBuilder
import java.sql.SQLException
import java.util.ArrayList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 历史搜索页面展示类
 */
class SearchHistoryManager(
    private val searchType: Int, recyclerView: RecyclerView, collapsible: Boolean = true,
    private val scrollIdleCallback: (() -> Unit)? = null,
) {

    private val context: Context = recyclerView.context
    /**
     * Index 0 is the ScanHistoryBean(1) entry; records start at index 1, which is why the loops
     * and insertions below start at 1.
     */
    private val historyItems = ArrayList<ScanHistoryBean>()
    val dao: Dao<ScanHistoryBean, Long> = DatabaseHelper.getInstance().getCachedDao<ScanHistoryBean, Long>(ScanHistoryBean::class.java)
    /**
     * A tap opens the record and, when collapsible is set, folds the list back.
     */
    private val adapter: SearchResultAdapter = SearchResultAdapter(
        historyItems, { position ->
            openRecord(position)
            if (collapsible) {
                collapseHistory()
            }
        }, searchType, collapsible
    )

    init {
        recyclerView.apply {
            this.layoutManager = WrapContentLinearLayoutManager(context)
            this@SearchHistoryManager.adapter.apply {
                // Deleting a row updates the list only through the SearchResult event that
                // deleteRecord posts.
                positionClickListener = { _, position ->
                    deleteRecord(historyItems[position])
                }
                viewClickListener = {
                    clearHistory()
                }
            }
            this.adapter = this@SearchHistoryManager.adapter
            this.addItemDecoration(
                LinearDividerDecoration.Builder(context).setPaddingStart(15).setUseDp(false)
                    .setFilter { parent, child ->
                        val pos = parent.getChildAdapterPosition(child)
                        // Dividers are drawn only under children whose view type is 2.
                        pos != RecyclerView.NO_POSITION && adapter?.getItemViewType(pos) == 2
                    }.build()
            )
            addOnScrollListener(HistoryScrollListener(recyclerView, this@SearchHistoryManager))
        }
        loadHistory()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSearchRecordAdded(event: SearchContent) {
        // A searchType of -1 makes this the combined list, which accepts every type.
        if (searchType != -1 && event.searchType != searchType) {
            return
        }
        val bean = ScanHistoryBean().apply {
            contentType = event.contentType
            contentId = event.contentId
            this.searchType = event.searchType
            contentTitle = event.contentTitle
            extra = event.extra
            updateTime = System.currentTimeMillis()
            uid = DSApplication.getUid()
        }
        // indexOf relies on ScanHistoryBean's equals. A match is moved to the top: with [P, A, B]
        // and B searched again, B is removed and reinserted, giving [P, B, A].
        val index = historyItems.indexOf(bean)
        if (index > -1) {
            historyItems.removeAt(index)
        } else if (historyItems.isEmpty()) {
            // The index-0 entry is added first so that inserting at position 1 is valid on an
            // empty list.
            historyItems.add(ScanHistoryBean(1))
        }
        historyItems.add(1, bean)
        adapter.notifyDataSetChanged()
    }

    private fun deleteRecord(bean: ScanHistoryBean) {
        EventBus.getDefault().post(SearchResult(bean))
        try {
            // The record is deleted synchronously on the caller's thread. It is matched by type,
            // content id and content type but not by uid.
            val builder = dao.deleteBuilder()
            builder.where().eq("searchType", bean.searchType).and().eq("contentId", bean.contentId).and()
                .eq("contentType", bean.contentType)
            builder.delete()
        } catch (e: SQLException) {
            LogUtils.logError(e)
        }
    }

    private fun clearHistory() {
        EventBus.getDefault().post(SearchResult(searchType = searchType))
        // The event is posted first, so the list clears at once while the database delete runs in
        // the background.
        AsyncTaskRunner.getInstance().execute {
            try {
                val builder = dao.deleteBuilder()
                applyUserFilter(builder)
                builder.delete()
            } catch (e: SQLException) {
                LogUtils.logError(e)
            }
        }
    }

    private fun collapseHistory() {
        // More than 2 entries means the index-0 entry plus at least two records.
        if (historyItems.size > 2) {
            adapter.setShowAll(false)
        }
    }

    fun loadHistory() {
        try {
            // Takes the 20 most recent records, newest first. If the query throws, the list keeps
            // its old contents but is still refreshed.
            val builder = dao.queryBuilder().limit(20).orderBy("updateTime", false)
            applyUserFilter(builder)
            val list = builder.query()
            historyItems.clear()
            if (list.size > 0) {
                historyItems.add(ScanHistoryBean(1))
                historyItems.addAll(list)
            }
        } catch (e: SQLException) {
            LogUtils.logError(e)
        }
        adapter.notifyDataSetChanged()
    }

    private fun openRecord(position: Int) {
        // Position 0 holds no record, so it cannot be opened.
        if (position == 0) return
        adapter.updateExpanded(false)
        val bean = historyItems[position]
        // ScanHistory maps the same "ScanHistory" table as ScanHistoryBean.
        val record = ScanHistory(bean.itemType).apply {
            _id = bean._id; contentId = bean.contentId; contentTitle = bean.contentTitle; contentType = bean.contentType
            extra = bean.extra; uid = bean.uid; updateTime = bean.updateTime; searchType = bean.searchType
        }
        // The bean's fields are copied into a ScanHistory because the helper takes that type and
        // its DAO.
        MainSearchHelper.clickBrowseRecordItem(context, DatabaseHelper.getInstance().getCachedDao<ScanHistory, Long>(ScanHistory::class.java), record)
    }

    private class HistoryScrollListener(private val view: RecyclerView, private val manager: SearchHistoryManager)
        : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Fires when dragging or settling starts, not on idle: it hides the keyboard when the
            // host is GlobalSearchActivityNew, folds the list, and calls scrollIdleCallback.
            if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                if (view.context is GlobalSearchActivityNew) {
                    (view.context as GlobalSearchActivityNew).let {
                        it.hideKeyboard()
                    }
                }
                manager.adapter.updateExpanded(false)
                manager.scrollIdleCallback?.invoke()
            }
        }
    }


    fun register() {
        EventBusHelper.register(this)
    }

    fun unregister() {
        EventBusHelper.unregister(this)
    }


    fun setExpanded(isExpand: Boolean) {
        adapter.updateExpanded(isExpand)
    }

    /**
     * Records are always limited to the current uid, and to this manager's searchType unless it is
     * -1.
     */
    private fun applyUserFilter(builder: StatementBuilder<ScanHistoryBean, Long>) {
        if (searchType != -1) {
            builder.where().eq("searchType", searchType).and()
                .eq("uid", DSApplication.getUid())
        } else {
            builder.where().eq("uid", DSApplication.getUid())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHistoryChanged(event: SearchResult) {
        var hasChange = false
        // A cleared type of -1, or one equal to this manager's type, empties the whole list.
        event.searchType?.apply {
            if (this == -1 || searchType == this) {
                hasChange = true
                historyItems.clear()
            }
            // 综合列表中移除该类型的记录
            if (searchType == -1 && historyItems.size > 1) {
                var i = 1
                while (i < historyItems.size) {
                    if (historyItems[i].searchType == this) {
                        hasChange = true
                        historyItems.removeAt(i)
                        continue
                    }
                    i++
                }
            }
        }
        event.bean?.let {
            val i = historyItems.indexOf(it)
            // Assigns rather than ORs, so the result of the bean lookup overrides any earlier
            // change flag.
            hasChange = i > -1
            if (hasChange) {
                historyItems.removeAt(i)
            }
        }
        if (!hasChange) return
        // A list holding only the index-0 entry is emptied, and a single remaining record folds
        // the list.
        when (historyItems.size) {
            1 -> historyItems.clear()
            2 -> adapter.setShowAll(false)
        }
        adapter.notifyDataSetChanged()
    }
}
