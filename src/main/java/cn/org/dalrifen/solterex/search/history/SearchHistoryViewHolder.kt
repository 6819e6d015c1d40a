/*
 * Shows the current user's recent search words as labels and lets the user clear them. refresh
 * reads the words from the SearchHistoryBean table and hands them to updateLabels. updateLabels
 * measures the words and, when they overflow one screen width, limits them to one line and shows
 * an arrow toggle. A delete posts a HistoryPosition event. While the holder is registered, its
 * subscribers rerun refresh on the main thread.
 */
package cn.org.dalrifen.solterex.search.history

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import ext.dpToPxInt
import app.color.setVisibleOrGone
import app.dialog2.AsyncTaskRunner
import cn.org.dalrifen.solterex.databinding.ItemSearchHeaderBinding
import app.database2.DatabaseHelper
import app.gallery.ScreenUtils
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.search.bean.SearchHistoryBean
import cn.org.dalrifen.solterex.utils.CommonUtils
import cn.org.dalrifen.solterex.utils.EventBusHelper
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.view.activity.GlobalSearchActivityNew
import com.j256.ormlite.dao.Dao
import java.sql.SQLException
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SearchHistoryViewHolder(private val searchType: Int, private val historyBinding: ItemSearchHeaderBinding, private val onWordClick: ((String) -> Unit)? = null) {
    private val context = historyBinding.root.context
    private val items = mutableListOf<SearchHistoryBean>()
    /**
     * True while the labels are held to one line with the close arrow. The toggle listener,
     * collapse and updateLabels all change it.
     */
    private var expanded = false
    private var arrowView:ImageView? = historyBinding.ivHistoryArrow

    private val dao: Dao<SearchHistoryBean, Long> = DatabaseHelper.getInstance().getCachedDao(
        SearchHistoryBean::class.java
    )

    init {
        historyBinding.run {
            // When expanded is true, allows four lines and shows the open arrow. Otherwise it
            // folds to one line, but only if the labels currently take more than one line.
            val clickCollapse = View.OnClickListener {
                if (expanded) {
                    labels.setMaxLines(4)
                    expanded = false
                    arrowView?.setImageResource(R.drawable.icon_openarrow)
                } else {
                    if (labels.getLines() > 1) {
                        collapse()
                    }
                }
            }
            tvTitle.setOnClickListener(clickCollapse)
            arrowView?.setOnClickListener(clickCollapse)

            // Two-step delete: the icon reveals the delete text, and tapping the text or vClick
            // brings the icon back.
            vClick.setOnClickListener {
                ivDelete.visibility=View.VISIBLE
                tvDelete.visibility=View.GONE
            }

            ivDelete.setOnClickListener {
                ivDelete.visibility=View.GONE
                tvDelete.visibility=View.VISIBLE
            }

            tvDelete.setOnClickListener {
                ivDelete.visibility=View.VISIBLE
                tvDelete.visibility=View.GONE
                // Runs off the main thread. The delete filters by first search type and, as
                // refresh does, by the current user's uid.
                AsyncTaskRunner.getInstance().execute {
                    try {
                        val builder = dao.deleteBuilder()
                        val where = builder.where().eq(SearchHistoryBean.COLUMN_UID, DSApplication.userInfo.uid)
                        // With -1, every row is removed except those whose first search type is
                        // 15, the same set refresh shows.
                        if (searchType != -1) {
                            where.and().eq(SearchHistoryBean.COLUMN_FIRST_SEARCH_TYPE, searchType)
                        }else{
                            where.and().notIn(SearchHistoryBean.COLUMN_FIRST_SEARCH_TYPE,15)
                        }
                        builder.delete()
                        // Carries this holder's searchType, so each registered holder's
                        // onClearEvent decides whether to reload, this one included.
                        EventBusHelper.post(HistoryPosition(searchType))
                    } catch (e: SQLException) {
                        LogUtils.logException(e)
                    }
                }
            }

            // Passes the tapped word to the activity's search when the context is a
            // GlobalSearchActivityNew, then to onWordClick, and folds the labels.
            labels.setOnLabelClickListener { label, _, _ ->
                val keyword = label.text.toString()
                (context as? GlobalSearchActivityNew)?.onSearch(keyword, keyword)
                onWordClick?.invoke(keyword)
                collapse()
            }
        }
        // The first load runs synchronously on the constructing thread.
        refresh()
    }

    private fun collapse() {
        historyBinding.labels.setMaxLines(1)
        expanded = true
        arrowView?.setImageResource(R.drawable.icon_closearrow)
    }

    fun refresh() {
        try {
            // At most the 20 newest rows for this uid, ordered by updateTime descending.
            val builder = dao.queryBuilder().limit(20L)
            val where = builder.orderBy(SearchHistoryBean.COLUMN_UPDATE_TIME, false)
                .where().eq(SearchHistoryBean.COLUMN_UID, DSApplication.userInfo.uid)
            if (searchType != -1) {
                where.and().eq(SearchHistoryBean.COLUMN_FIRST_SEARCH_TYPE, searchType)
            }else{
               where.and().notIn(SearchHistoryBean.COLUMN_FIRST_SEARCH_TYPE,15)
            }
            val list = where.query()
            // On an empty result, items is cleared but the labels keep their old contents; only
            // the root visibility follows hasData.
            items.clear()
            val hasData = list.size > 0
            if (hasData) {
                items.addAll(list)
                updateLabels()
            }
            historyBinding.root.setVisibleOrGone(hasData)
        } catch (e: SQLException) {
            LogUtils.logException(e)
        }
    }

    fun updateLabels() {
        historyBinding.labels.setLabels(items) { label, i, data ->
            data?.searchWord ?: ""
        }
        val paint = Paint()
        val tvTitle = historyBinding.tvTitle
        val ivHistoryArrow = historyBinding.ivHistoryArrow
        paint.textSize =
            CommonUtils.getDimensionById(R.dimen.appbar_dimen18)
        // Each word adds its text width plus 32dp. For example, on a 1080px screen at 3x density,
        // 32dp is 96px, so words totalling more than 984px fold to one line.
        var width = 0
        for (bean in items) {
            width += paint.measureText(bean.searchWord)
                .plus(32.dpToPxInt()).toInt()
        }

        // 标签总宽度超过一行时折叠为单行并显示箭头
        if (width > ScreenUtils.getScreenWidth(context) - 32.dpToPxInt()) {
            tvTitle.isEnabled=true
            ivHistoryArrow.visibility=View.VISIBLE
            ivHistoryArrow.setImageResource(R.drawable.icon_closearrow)
            expanded = true
            historyBinding.labels.setMaxLines(1)
        } else {
            // INVISIBLE keeps the arrow's space, and a disabled title ignores taps.
            ivHistoryArrow.visibility=View.INVISIBLE
            tvTitle.isEnabled=false
        }
    }

    /**
     * The owner must pair this with unregister, because events reach the two subscribers only in
     * between.
     */
    fun register() {
        EventBusHelper.register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteEvent(event: SearchRecord) {
        // Reloads only for events that carry a keyword, and only if hits equals this searchType or
        // this holder uses -1.
        if (event.keyword != null && (searchType == -1 || event.hits == searchType)) {
            refresh()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClearEvent(event: HistoryPosition) {
        // A -1 holder reloads on every clear, and the others only when position equals their
        // searchType.
        if (searchType == -1 || event.position == searchType) {
            refresh()
        }
    }

    fun unregister() {
        EventBusHelper.unregister(this)
    }

}
