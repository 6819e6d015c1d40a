/*
 * Shows browse history as rows of two kinds, title and normal, and picks each row's layout from
 * the item's itemType through a MultiTypeDelegate. Two flags drive redraws. folded decides whether
 * every row is counted or the list is cut to its first two rows, or three with a header. isDelete
 * decides whether the title row shows the delete-all text or its icon. Tapping the icon turns
 * isDelete on, and tapping the text turns it off and calls deleteAllListener. The title or arrow
 * flips folded when historyList has more than two entries, and per-row deletion goes to
 * deleteListener.
 */
package cn.org.dalrifen.solterex.search

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.expansion.setIsShow
import cn.org.dalrifen.solterex.search.bean.ScanHistory
import cn.org.dalrifen.solterex.view.adapter.base.BaseListAdapterKT
import cn.org.dalrifen.solterex.view.adapter.base.MultiTypeDelegate

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * 描述：浏览历史Adapter
 */

class ScanHistoryAdapter(private val historyList: List<ScanHistory>,
                         listener: (Int) -> Unit,
                         private val iconType: Int,
                         /** 浏览历史是否需要折叠功能*/
                         private val foldable: Boolean = true)
    : BaseListAdapterKT<ScanHistory>(historyList, 0, listener)
{

    /**
     * bindData reads this each time a normal row is bound, so set it before rows are bound; rows
     * bound earlier keep the old value until they rebind.
     */
    var deleteListener: ((view: View, position: Int) -> Unit)? = null
    var deleteAllListener: ((view: View) -> Unit)? = null
    private var isDelete: Boolean = false
    /**
     * Starts false when foldable, so the list opens cut short. When not foldable it starts true,
     * and onCreateViewHolder forces it true again, so every row is counted.
     */
    private var folded: Boolean = !foldable


    init
    {
        val multiTypeDelegate = object : MultiTypeDelegate<ScanHistory>()
        {
            override fun getItemType(t: ScanHistory, position: Int): Int = t.itemType
        }
        multiTypeDelegate.registerItemType(ITEM_TYPE_TITLE, R.layout.item_search_title)
        multiTypeDelegate.registerItemType(ITEM_TYPE_NORMAL, R.layout.item_search_normal)
        this.setMultiTypeDelegate(multiTypeDelegate)
    }

    /**
     * folded true returns the full count and false caps it. Example: 10 items with no header give
     * 2 and with a header give 3; a single item stays 1.
     */
    override fun getItemCount(): Int
    {
        return if (folded)
        {
            super.getItemCount()
        } else
        {
            kotlin.math.min(super.getItemCount(), if (header == null) 2 else 3)
        }
    }

    /**
     * Acts only while isDelete is already true and beans is not empty. It then stores del and
     * redraws the title row, at position 0 without a header or 1 with one. The v_click area calls
     * it with false, so tapping there just leaves delete mode.
     */
    fun setDeleteText(del: Boolean)
    {
        if (isDelete)
        {
            if (beans?.isEmpty() == false)
            {
                isDelete = del
                if (header == null && beans.isNotEmpty())
                {
                    notifyItemChanged(0)
                } else if (header != null && beans.isNotEmpty())
                {
                    notifyItemChanged(1)
                }
            }
        }
    }

    /**
     * Returns early when the state is unchanged, so repeated calls cause no full redraw.
     */
    fun setFoldStatus(isFolded: Boolean)
    {
        if (folded == isFolded)
        {
            return
        }

        folded = isFolded
        // Refreshes every row; the count comes from getItemCount,
        // which now reflects the new fold state.
        notifyDataSetChanged()    }

    override fun bindData(holder: BaseListVH, viewType: Int, position: Int)
    {
        when (beans[position].itemType)
        {
            ITEM_TYPE_TITLE ->
            {
                // In delete mode the confirming text is shown and takes the click; otherwise the
                // icon is shown and takes it.
                if (isDelete)
                {
                    holder.setVisibility(R.id.tv_delete_all, View.VISIBLE)
                    holder.setVisibility(R.id.iv_delete_all, View.GONE)
                    holder.setChildClickListener(R.id.tv_delete_all, childClickListener)
                } else
                {
                    holder.setVisibility(R.id.tv_delete_all, View.GONE)
                    holder.setVisibility(R.id.iv_delete_all, View.VISIBLE)
                    holder.setChildClickListener(R.id.iv_delete_all, childClickListener)
                }
                holder.setChildClickListener(R.id.tv_delete_all, childClickListener)
                holder.setChildClickListener(
                        R.id.v_click,
                        object : BaseListAdapterKT.BaseListChildItemClickListener
                        {
                            override fun onItemChildClickListener(view: View, position: Int)
                            {
                                setDeleteText(false)
                            }
                        })
                // The arrow shows only with more than two history entries. icon_up_arrow marks the
                // full list (folded true) and icon_down_arrow the cut list.
                if (foldable)
                {
                    val arrow = holder.retrieveView<ImageView>(R.id.ivBrowseArrow)
                    arrow.setIsShow(historyList.size > 2)
                    if (historyList.size > 2)
                    {
                        arrow.setImageResource(
                                if (folded) R.drawable.icon_up_arrow else R.drawable.icon_down_arrow)
                    }
                }
            }
            ITEM_TYPE_NORMAL ->
            {
                val bean: ScanHistory = beans[position]
                val anchor: ImageView = holder.retrieveView(R.id.img_anchor)
                // -1 means an icon is chosen from the entry's searchType; any other iconType uses
                // the single icon_lsss image.
                if (iconType == -1)
                {
                    setIconByType(anchor, bean.searchType)
                } else
                {
                    holder.setImageResource(R.id.img_anchor, R.drawable.icon_lsss)
                }

                holder.setText(R.id.tv_search_history_word, bean.contentTitle)
                holder.setChildClickListener(
                        R.id.img_delete_history,
                        deleteListener)
            }
        }
    }

    @SensorsDataInstrumented
    private fun toggleFoldStatus(view: View)
    {
        // With two or fewer entries the cap hides nothing either way, so the toggle is ignored.
        if (historyList.size > 2)
        {
            folded = !folded
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): BaseListVH
    {
        return super.onCreateViewHolder(parent, viewType).apply {
            // 1 is ITEM_TYPE_TITLE. The fold listeners are attached once when the holder is
            // created, not on every bind.
            if (viewType == 1)
            {
                val title = retrieveView<TextView>(R.id.tvTitle)
                val  arrow = retrieveView<ImageView>(R.id.ivBrowseArrow)
                if (foldable)
                {
                    val toggleClick: (view: View) -> Unit = this@ScanHistoryAdapter::toggleFoldStatus
                    title.setOnClickListener(toggleClick)
                    arrow.setOnClickListener(toggleClick)
                }
                else
                {
                    arrow.setIsShow(false)
                    // A non-foldable adapter must count every row, so folded is forced true.
                    folded = true
                }
            }
        }
    }

    private val childClickListener = object : BaseListAdapterKT.BaseListChildItemClickListener
    {
        override fun onItemChildClickListener(view: View, position: Int)
        {
            // The reported position is moved up by one when a header exists, before that row is
            // redrawn.
            var pos = position
            if (header != null)
            {
                pos++
            }
            when (view.id)
            {
                R.id.iv_delete_all ->
                {
                    isDelete = true
                    notifyItemChanged(pos)
                }
                R.id.tv_delete_all ->
                {
                    // Delete mode ends before the callback runs, so the redrawn title shows the
                    // icon again.
                    isDelete = false
                    //需要回调删除全部事件
                    deleteAllListener?.invoke(view)
                    notifyItemChanged(pos)
                }
            }
        }
    }

    /**
     * Null views are ignored. Types without a branch, such as CONTENT_TYPE_STUDIO and
     * CONTENT_TYPE_NEW_DRUG_DETAIL, get search_record_all_icon, and CONTENT_TYPE_DRUG and
     * CONTENT_TYPE_UGC_VIDEO share one icon.
     */
    private fun setIconByType(view: ImageView?, type: Int)
    {
        view?.let {
            val resId: Int
            when (type)
            {
                ScanHistoryHelper.CONTENT_TYPE_EXPREIENCE -> //医生经验
                    resId = R.drawable.search_record_article_icon

                ScanHistoryHelper.CONTENT_TYPE_VIDEO -> //名家精讲
                    resId = R.drawable.search_record_guide_icon

                ScanHistoryHelper.CONTENT_TYPE_SUBJECT -> //合理用药专题
                    resId = R.drawable.search_record_drug_icon

                ScanHistoryHelper.CONTENT_TYPE_SERIES -> //主治系列课
                    resId = R.drawable.search_record_course_icon

                ScanHistoryHelper.CONTENT_TYPE_DRUG,
                ScanHistoryHelper.CONTENT_TYPE_UGC_VIDEO ->
                    resId = R.drawable.search_record_live_icon

                ScanHistoryHelper.CONTENT_TYPE_GUIDE ->
                    resId = R.drawable.search_record_formula_icon

                ScanHistoryHelper.CONTENT_TYPE_FORMULA ->
                    resId = R.drawable.search_record_studio_icon

                ScanHistoryHelper.CONTENT_TYPE_LINK -> //网页连接
                    resId = R.drawable.search_record_link_icon

                ScanHistoryHelper.CONTENT_TYPE_USER -> //医生主页
                    resId = R.drawable.search_record_user_icon

                ScanHistoryHelper.CONTENT_TYPE_COLUMN -> //精选专栏
                    resId = R.drawable.search_record_column_icon

                else                                  ->
                    resId = R.drawable.search_record_all_icon
            }
            view.setImageResource(resId)
        }
    }

    companion object
    {
        // ScanHistory.itemType must be one of these two values to get a registered layout.
        // onCreateViewHolder compares viewType with the literal 1 rather than this constant.
        const  val ITEM_TYPE_TITLE = 1

        const  val ITEM_TYPE_NORMAL = 2
    }

}
