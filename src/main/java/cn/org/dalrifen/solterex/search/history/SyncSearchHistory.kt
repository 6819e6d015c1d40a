/*
 * Shows the current user's recent search words as wrapping labels in a header and keeps them in
 * step with the SearchHistory table. Every change, whether it comes from this header's clear
 * button or from an event, is handled by re-querying through refreshHistory instead of editing the
 * list in place. Folding switches the labels between one and four lines, and the folded flag and
 * the arrow icon must change together. Events arrive on the main thread only between register and
 * unregister. A searchType of -1 receives all events and covers every firstSearchType except 15.
 */
package cn.org.dalrifen.solterex.search.history

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.databinding.ItemSearchHeaderBinding
import cn.org.dalrifen.solterex.engine.data.dao.DBhelper
import cn.org.dalrifen.solterex.engine.manager.ThreadManager
import cn.org.dalrifen.solterex.expansion.getDp
import cn.org.dalrifen.solterex.expansion.setIsShow
import cn.org.dalrifen.solterex.search.bean.SearchHistory
import cn.org.dalrifen.solterex.utils.DSUtils
import cn.org.dalrifen.solterex.utils.EventUitl
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.view.activity.GlobalSearchActivityNew
import cn.org.dalrifen.solterex.view.customview.LabelsView
import cn.org.dalrifen.solterex.view.customview.wximgpicker.utils.ScreenUtils
import com.j256.ormlite.dao.Dao
import java.sql.SQLException
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SyncSearchHistory(
    private val searchType: Int,
    private val binding: ItemSearchHeaderBinding,
    private val onSearchWordClick: ((String) -> Unit)? = null
) {

    private val context = binding.root.context
    private val histories = mutableListOf<SearchHistory>()
    private val historyDao: Dao<SearchHistory, Long> = DBhelper.getHelper().get(SearchHistory::class.java)

    private var arrowView: ImageView? = null
    private var folded = false

    init {
        val title = binding.tvTitle
        val labels: LabelsView = binding.labels
        arrowView = binding.ivHistoryArrow
        // Tapping the title or the arrow expands a folded list to four lines. It folds an open
        // list only when the labels wrap onto more than one line.
        val foldListener = View.OnClickListener {
            val lines = labels.lines
            if (folded) {
                labels.maxLines = 4
                folded = false
                arrowView?.setImageResource(R.drawable.icon_up_arrow)
            } else {
                if (lines > 1) {
                    foldHistory()
                }
            }

        }
        title.setOnClickListener(foldListener)
        arrowView?.setOnClickListener(foldListener)
        // The delete icon and the delete text form a two-step confirm, and touching vClick cancels
        // a pending confirm.
        binding.vClick.setOnClickListener { _ ->
            binding.ivDelete.isVisible = true
            binding.tvDelete.isVisible = false
        }
        binding.ivDelete.setOnClickListener { _ ->
            binding.ivDelete.isVisible = false
            binding.tvDelete.isVisible = true
        }
        binding.tvDelete.setOnClickListener { _ ->
            binding.ivDelete.isVisible = true
            binding.tvDelete.isVisible = false
            // The view refreshes later, when the DeleteSearchHistoryEvent posted after the delete
            // is delivered on the main thread.
            ThreadManager.getInstance().execute {
                clearHistoryRecords()
            }
        }
        labels.setOnLabelClickListener { label, _, _ ->
            val searchWords = label.text.toString()
            (context as? GlobalSearchActivityNew)?.onSearch(searchWords, searchWords)
            onSearchWordClick?.invoke(searchWords)
            foldHistory()
        }
        refreshHistory()
    }

    fun register() {
        EventUitl.register(this)
    }

    fun unregister() {
        EventUitl.unregister(this)
    }

    private fun clearHistoryRecords() {
        try {
            val builder = historyDao.deleteBuilder()
            val where = builder.where().eq("uid", DSApplication.userInfo.uid)
            if (searchType != -1) {
                where.and().eq("firstSearchType", searchType)
            } else {
                // With -1, every row of the current user whose firstSearchType is not 15 is
                // deleted. refreshHistory queries with the same split and uid filter.
                where.and().notIn("firstSearchType", 15)
            }
            builder.delete()
            // This event is posted only after a successful delete, so a SQLException leaves every
            // header unrefreshed.
            EventUitl.post(DeleteSearchHistoryEvent(searchType))
        } catch (e: SQLException) {
            LogUtils.e(e)
        }
    }

    private fun refreshHistory() {
        try {
            val builder = historyDao.queryBuilder().limit(20L).orderBy("updateTime", false)
            val where = builder.where().eq("uid", DSApplication.userInfo.uid)
            if (searchType != -1) {
                where.and().eq("firstSearchType", searchType)
            } else {
                where.and().notIn("firstSearchType", 15)
            }
            val dataList = builder.query()
            histories.clear()
            // An empty result hides the whole header and skips updateLabels, so the old labels
            // stay in place while hidden. A SQLException leaves visibility unchanged.
            val canShow = dataList.size > 0
            if (canShow) {
                histories.addAll(dataList)
                updateLabels()
            }
            binding.root.setIsShow(canShow)
        } catch (e: SQLException) {
            LogUtils.e(e)
        }
    }

    private fun updateLabels() {
        val labels = binding.labels
        labels.setLabels(histories) { _, _, searchHistory ->
            searchHistory?.searchWord ?: ""
        }
        val paint = Paint()
        val title = binding.tvTitle
        val arrow = binding.ivHistoryArrow
        paint.textSize = DSUtils.getDimen(R.dimen.text_size_14)
        val maxWidth = ScreenUtils.getScreenWidth(context)
        // The total width is estimated as each word's width at 14-size text plus 32 dp, then
        // compared with the screen width less 32 dp. Example: on a 1080 px screen at 3 px per dp,
        // the limit is 984 px, and five 150 px words sum to 5 × 246 = 1230 px, so the labels fold.
        var labelWidth = 0
        histories.forEach {
            labelWidth += (it.searchWord?.let { word ->
                paint.measureText(word)
            }!! + 32.getDp()).toInt()
        }
        if (labelWidth > maxWidth - 32.getDp()) {
            title.isEnabled = true
            arrow.isVisible = true
            arrow.setImageResource(R.drawable.icon_down_arrow)
            folded = true
            labels.maxLines = 1
        } else {
            // When the labels fit, the arrow is hidden but keeps its space and the title is
            // disabled, so the fold toggle cannot be reached.
            arrow.visibility = View.INVISIBLE
            title.isEnabled = false
        }
    }

    fun foldHistory() {
        binding.labels.maxLines = 1
        folded = true
        arrowView?.setImageResource(R.drawable.icon_down_arrow)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun addHistory(event: AddSearchHistoryEvent) {
        // The list is re-read instead of patched, so its order and the 20-row cap come from the
        // query.
        if (event.word == null) {
            return
        }
        if (searchType != -1 && event.searchType != searchType) {
            return
        }
        refreshHistory()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteHistory(event: DeleteSearchHistoryEvent) {
        // Clearing a typed header also refreshes the combined (-1) header, which then re-reads
        // whatever rows remain.
        if (searchType != -1 && event.searchType != searchType) {
            return
        }
        refreshHistory()
    }

    fun resetDeleteAll() {
        // Returns the delete control to its icon state, the same state that vClick restores.
        binding.ivDelete.setIsShow(true)
        binding.tvDelete.setIsShow(false)
    }

}
