/*
 * Keeps a RecyclerView of the current user's browse records in step with the ORMLite table and
 * with other screens that show the same records. Records are read from the DAO on the calling
 * thread, newest first and capped at 20, into a list that the adapter shares by reference, so
 * every change to that list must be followed by a notify call. Deletes and inserts made elsewhere
 * reach each instance as EventBus events, delivered on the main thread only between register and
 * unregister. A searchType of -1 is the combined view that matches records of every type.
 */
package cn.org.dalrifen.solterex.search.history

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.engine.data.dao.DBhelper
import cn.org.dalrifen.solterex.engine.manager.ThreadManager
import cn.org.dalrifen.solterex.search.MainSearchHelper
import cn.org.dalrifen.solterex.search.ScanHistoryAdapter
import cn.org.dalrifen.solterex.search.bean.AddScanHistoryEvent
import cn.org.dalrifen.solterex.search.bean.DeleteScanHistoryEvent
import cn.org.dalrifen.solterex.search.bean.ScanHistory
import cn.org.dalrifen.solterex.utils.EventUitl
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.view.activity.GlobalSearchActivityNew
import cn.org.dalrifen.solterex.view.itemdecoration.MyLinearDividerDecoration
import cn.org.dalrifen.solterex.view.layoutmanager.WrapContentLinearLayoutManager
import com.j256.ormlite.dao.Dao
import com.j256.ormlite.stmt.StatementBuilder
import java.sql.SQLException
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SyncScanHistory(
    private val searchType: Int,
    recyclerView: RecyclerView,
    foldable: Boolean = true,
    private val scrollCallback: (() -> Unit)? = null
) {

    private val context: Context = recyclerView.context
    /**
     * Shared with the adapter. When the list is non-empty, index 0 holds a ScanHistory(1)
     * placeholder and real records start at index 1, which is why clicks at 0 are ignored and new
     * records go in at 1.
     */
    private val histories = mutableListOf<ScanHistory>()
    val scanDao: Dao<ScanHistory, Long> = DBhelper.getHelper().get(ScanHistory::class.java)
    private val adapter = ScanHistoryAdapter(histories, { handleItemClick(foldable, it) }, searchType, foldable)

    init {
        recyclerView.apply {
            layoutManager = WrapContentLinearLayoutManager(context)
            adapter = this@SyncScanHistory.adapter
            addItemDecoration(
                MyLinearDividerDecoration.Builder(context)
                    .setPaddingLeftOrTop(15)
                    .setUseDipUnit(false)
                    .setListener { parent, view ->
                        shouldSkipDivider(recyclerView, parent, view)
                    }
                    .builder())
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Dragging and settling both count, so any scroll hides the keyboard and
                    // leaves the delete-confirm state.
                    if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                        (context as? GlobalSearchActivityNew)?.hideKeyboard()
                        this@SyncScanHistory.adapter.setDeleteText(false)
                        scrollCallback?.invoke()
                    }
                }
            })
        }
        // The adapter position indexes histories directly, placeholder included. The row leaves
        // the list only when this instance receives its own DeleteScanHistoryEvent.
        adapter.deleteListener = { view, position ->
            deleteScanHistory(histories[position])
        }
        adapter.deleteAllListener = { view ->
            deleteAllScanHistory()
        }
        getScanHistory()
    }

    fun foldHistory() {
        if (histories.size > 2) {
            adapter.setFoldStatus(false)
        }
    }

    fun register() {
        EventUitl.register(this)
    }

    fun setDeleteText(text: Boolean) {
        adapter.setDeleteText(text)
    }

    fun getScanHistory() {
        try {
            // Descending updateTime with a limit of 20 keeps the 20 most recent rows. The uid and
            // type filter added afterwards still goes into the same statement.
            val queryBuilder = scanDao.queryBuilder().limit(20L).orderBy("updateTime", false)
            applyUserFilter(queryBuilder)
            val historyList = queryBuilder.query()
            histories.clear()
            if (historyList.size > 0) {
                histories.add(ScanHistory(1))
                histories.addAll(historyList)
            }
        } catch (e: SQLException) {
            LogUtils.e(e)
        }
        // If the query throws, the list keeps its old contents, yet the adapter is still notified.
        adapter.notifyDataSetChanged()
    }

    fun unregister() {
        EventUitl.unregister(this)
    }

    private fun deleteScanHistory(scanHistory: ScanHistory) {
        // Posting from the main thread delivers the event at once to main-thread subscribers, so
        // the lists update before the row is deleted.
        EventBus.getDefault().post(DeleteScanHistoryEvent(scanHistory))
        try {
            val builder = scanDao.deleteBuilder()
            // Rows are matched by searchType, contentId and contentType rather than by id, so
            // every stored copy with those three values is deleted.
            builder.where().eq("searchType", scanHistory.searchType).and()
                .eq("contentId", scanHistory.contentId).and().eq("contentType", scanHistory.contentType)
            builder.delete()
        } catch (e: SQLException) {
            LogUtils.e(e)
        }
    }

    private fun deleteAllScanHistory() {
        // Subscribers clear or filter their lists from this event at once. The rows are deleted
        // later on a ThreadManager thread, using the same filter as the query.
        EventBus.getDefault().post(DeleteScanHistoryEvent(searchType = searchType))
        ThreadManager.getInstance().execute {
            try {
                val builder = scanDao.deleteBuilder()
                applyUserFilter(builder)
                builder.delete()
            } catch (e: SQLException) {
                LogUtils.e(e)
            }
        }
    }

    private fun handleItemClick(foldable: Boolean, position: Int) {
        openHistoryItem(position)
        if (foldable) {
            foldHistory()
        }
    }

    // items of view type 2 draw no divider
    private fun shouldSkipDivider(recyclerView: RecyclerView, parent: RecyclerView, view: View): Boolean {
        var skipDecoration = false
        val position = parent.getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION) {
            val type = recyclerView.adapter?.getItemViewType(position)
            if (type == 2) {
                skipDecoration = true
            }
        }
        return skipDecoration
    }

    private fun openHistoryItem(position: Int) {
        // Position 0 is the placeholder row, which opens nothing.
        if (position == 0) {
            return
        }
        adapter.setDeleteText(false)
        val scanHistory = histories[position]
        MainSearchHelper.clickBrowseRecordItem(context, scanDao, scanHistory)
    }

    private fun applyUserFilter(builder: StatementBuilder<ScanHistory, Long>) {
        // Shared by the query and delete builders, so both address the same rows. -1 drops the
        // type condition and keeps only the uid.
        if (searchType != -1) {
            builder.where().eq("searchType", searchType).and()
                .eq("uid", DSApplication.userInfo.uid)
        } else {
            builder.where().eq("uid", DSApplication.userInfo.uid)
        }
    }

    /**
     * 改变数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun addScanHistory(addScanHistoryEven: AddScanHistoryEvent) {
        if (searchType == -1 || addScanHistoryEven.searchType == searchType) {
            val scanHistory = ScanHistory()
            scanHistory.contentType = addScanHistoryEven.contentType
            scanHistory.contentId = addScanHistoryEven.contentId
            scanHistory.searchType = addScanHistoryEven.searchType
            scanHistory.contentTitle = addScanHistoryEven.contentTitle
            scanHistory.extra = addScanHistoryEven.extra
            scanHistory.updateTime = System.currentTimeMillis()
            scanHistory.uid = DSApplication.userInfo.uid
            // indexOf relies on ScanHistory.equals. A match is moved to the top instead of being
            // duplicated, and the first record added to an empty list gets the placeholder before
            // it.
            val historyIndex = histories.indexOf(scanHistory)
            if (historyIndex > -1) {
                histories.removeAt(historyIndex)
            } else {
                if (histories.isEmpty()) {
                    histories.add(ScanHistory(1))
                }
            }
            // Slot 1 is the newest position, just below the placeholder. The list is not trimmed
            // back to 20 here.
            histories.add(1, scanHistory)
            adapter.notifyDataSetChanged()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun syncDeleteScanHistory(deleteScanHistoryEvent: DeleteScanHistoryEvent) {
        var hasChanged = false
        if (deleteScanHistoryEvent.searchType != null) {
            val eventSearchType =
                (deleteScanHistoryEvent.searchType as Number).toInt()
            // An event of type -1 clears every list, and a matching type clears this one,
            // placeholder included.
            if (eventSearchType == -1 || searchType == eventSearchType) {
                histories.clear()
                hasChanged = true
            }
            //如果当前类型为综合搜索类型，则需要筛选类型
            if (searchType == -1 && histories.size > 1) {
                // The scan starts at 1 to skip the placeholder, and i advances only when nothing
                // is removed, because a removal shifts the next record into slot i. Example: types
                // [p, 3, 3, 5] with event type 3 leave [p, 5].
                var i = 1
                while (i < histories.size) {
                    if (histories[i].searchType == eventSearchType) {
                        histories.removeAt(i)
                        hasChanged = true
                    } else {
                        i++
                    }
                }
            }
        }
        val bean = deleteScanHistoryEvent.bean
        if (bean != null) {
            val scanIndex = histories.indexOf(bean)
            // With a bean, hasChanged is decided by whether that record was found in the list.
            hasChanged = scanIndex > -1
            if (hasChanged) {
                histories.removeAt(scanIndex)
            }
        }
        if (!hasChanged) {
            return
        }
        // Size 2 means the placeholder plus one record, so the fold state is reset. Size 1 means
        // only the placeholder remains, so the list is emptied. Example: deleting A from [p, A, B]
        // gives size 2.
        when (histories.size) {
            2 -> adapter.setFoldStatus(false)
            1 -> histories.clear()
        }
        adapter.notifyDataSetChanged()
    }

}
