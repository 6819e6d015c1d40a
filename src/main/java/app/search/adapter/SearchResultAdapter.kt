/*
 * Shows scan-history beans as header rows and content rows, and each bean's itemType chooses its
 * layout. Content rows switch between two child views through one shared expanded flag. The list
 * can be capped to its first rows until a tap on the more control flips showAll and reloads
 * everything. Header rows show an icon picked from the content type or a fixed default, depending
 * on imageMode.
 */
package app.search.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import app.adapter2.BaseListAdapter
import app.adapter2.MultiTypeDelegate
import app.color.setVisibleOrGone

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.search.bean.ScanHistoryBean

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import kotlin.math.min

class SearchResultAdapter(
    list: List<ScanHistoryBean>,
    listener: (position: Int) -> Unit,
    private val imageMode: Int,
    private val expandable: Boolean = true,
) : BaseListAdapter<ScanHistoryBean>(
    list, 0, listener
) {

    /**
     * This flag is shared by every content row: true shows rf and hides rg, and false does the
     * reverse.
     */
    private var expanded = false
    /**
     * While this is false, getItemCount caps the rows, and a non-expandable adapter starts with
     * all rows shown.
     */
    private var showAll = !expandable
    var positionClickListener: ((View, Int) -> Unit)? = null
    var viewClickListener: ((View) -> Unit)? = null

    val items = list

    companion object {
        const val TYPE_CONTENT = 1
        const val TYPE_HEADER = 2
    }

    /**
     * Each bean's itemType selects one of these two layouts through SearchResultItemType.
     */
    init {
        val delegate = SearchResultItemType()
        delegate.registerSingle(TYPE_CONTENT, R.layout.item_ask_history)
        delegate.registerSingle(TYPE_HEADER, R.layout.q_header_text)
        multiTypeDelegate = delegate
    }

    class SearchResultItemType : MultiTypeDelegate<ScanHistoryBean>() {
        override fun getItemType(data: ScanHistoryBean, itemPosition: Int): Int {
            return data.itemType
        }
    }

    override fun convert(holder: BaseViewHolder, adapterPosition: Int, position: Int) {
        when (getData()[position].itemType) {
            TYPE_HEADER -> {
                val bean = getData()[position]
                val imageView = holder.getView<ImageView>(R.id.image_view)
                // An imageMode of -1 picks an icon by contentType, and any other value uses the
                // default department icon.
                if (imageMode == -1) {
                    bindIcon(imageView, bean.contentType)
                } else {
                    holder.setImageResource(R.id.image_view, R.drawable.default_department_icon)
                }
                holder.setText(R.id.image_title, bean.contentTitle)
                holder.setOnChildFunctionClick(R.id.more_layout, positionClickListener)
            }

            TYPE_CONTENT -> {
                // Whichever of rf and rg is visible is wired to itemClickHandler, which flips the
                // shared flag.
                if (expanded) {
                    holder.setVisibility(R.id.rf, View.VISIBLE)
                    holder.setVisibility(R.id.rg, View.GONE)
                    holder.setOnChildClickListener(R.id.rf, itemClickHandler)
                } else {
                    holder.setVisibility(R.id.rf, View.GONE)
                    holder.setVisibility(R.id.rg, View.VISIBLE)
                    holder.setOnChildClickListener(R.id.rg, itemClickHandler)
                }
                holder.setOnChildClickListener(R.id.rf, itemClickHandler)
                // Tapping rv collapses through updateExpanded(false), which does nothing unless
                // the rows are currently expanded.
                holder.setOnChildClickListener(R.id.rv, object : OnItemChildClickListener {
                    override fun onItemChildClick(view: View, position: Int) {
                        updateExpanded(false)
                    }
                })
                if (expandable) {
                    val moreView = holder.getView<ImageView>(R.id.more_view)
                    // The more icon appears only when there are more than two items, and it shows
                    // the collapse image once all rows are shown.
                    val visible = items.size > 2
                    moreView.setVisibleOrGone(visible)
                    if (visible) {
                        moreView.setImageResource(if (!showAll) R.drawable.search_result_more else R.drawable.search_result_collapse)
                    }
                }
            }
        }
    }

    /**
     * Tapping rg expands the rows and tapping rf collapses them. Both refresh one row, and only
     * the collapse calls viewClickListener.
     */
    private val itemClickHandler = object : OnItemChildClickListener {
        override fun onItemChildClick(view: View, position: Int) {
            val headerLayout = getHeaderView()
            // A header view takes the first adapter slot, so the row index is shifted by one:
            // position 0 refreshes item 1.
            val dataPosition = if (headerLayout == null) position else (position + 1)
            when (view.id) {
                R.id.rg -> {
                    expanded = true
                    notifyItemChanged(dataPosition)
                }

                R.id.rf -> {
                    expanded = false
                    viewClickListener?.invoke(view)
                    notifyItemChanged(dataPosition)
                }
            }
        }
    }

    /**
     * This acts only while expanded and with non-empty data, so calling it with true from the
     * collapsed state changes nothing. It refreshes only the first data row, which is index 0, or
     * index 1 behind a header view.
     */
    fun updateExpanded(expand: Boolean) {
        if (expanded) {
            if (data.isNullOrEmpty()) {
                return
            }
            expanded = expand
            if (getHeaderView() == null) {
                if (!data.isNullOrEmpty()) {
                    notifyItemChanged(0)
                }
            } else {
                if (!data.isNullOrEmpty()) {
                    notifyItemChanged(1)
                }
            }

        }
    }

    /**
     * The toggle listeners are attached once per content holder here rather than on every bind,
     * and both the more text and the more icon flip showAll.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)
        if (viewType == TYPE_CONTENT) {
            val moreView = holder.getView<TextView>(R.id.more_text)
            val clickView = holder.getView<ImageView>(R.id.more_view)
            if (expandable) {
                val toggleListener = View.OnClickListener { v ->
                    onToggle(v)
                }
                moreView.setOnClickListener(toggleListener)
                clickView.setOnClickListener(toggleListener)
            } else {
                // Without expansion the icon is hidden and every row stays visible.
                clickView.setVisibleOrGone(false)
                showAll = true
            }
        }
        return holder
    }

    override fun getItemCount(): Int {
        return if (showAll) super.getItemCount() else {
            // Example: five items with showAll false and no header view give min(5, 2) = 2 rows,
            // and with a header view the cap is 3.
            val maxCount = if (getHeaderView() == null) 2 else 3
            min(super.getItemCount(), maxCount)
        }
    }

    fun setShowAll(showAll: Boolean) {
        // Returns early when nothing changes, which skips a full refresh.
        if (this.showAll == showAll) {
            return
        }
        this.showAll = showAll
        // The row count changes with the cap, so the whole list is refreshed.
        notifyDataSetChanged()
    }

    @SensorsDataInstrumented
    private fun onToggle(view: View) {
        // Lists of two or fewer items never toggle, but the tap is still reported to
        // SensorsDataAutoTrackHelper.
        if (items.size > 2) {
            showAll = !showAll
            notifyDataSetChanged()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * A null view is ignored. Types 5 and 11 share the doctor icon, and 8, 10 and any unlisted
     * type get the default icon.
     */
    private fun bindIcon(imageView: ImageView?, category: Int) {
        if (imageView == null) {
            return
        }
        val drawableId: Int = when (category) {
            1 -> {
                R.drawable.official_icon
            }

            2 -> {
                R.drawable.interview_icon
            }

            3 -> {
                R.drawable.hosipital_icon
            }

            4 -> {
                R.drawable.disease_icon
            }

            5 -> {
                R.drawable.doctor_icon
            }

            6 -> {
                R.drawable.disease_type_icon
            }

            7 -> {
                R.drawable.doctor_live_icon
            }

            9 -> {
                R.drawable.doctor_type_icon
            }

            11 -> {
                R.drawable.doctor_icon
            }

            12 -> {
                R.drawable.icon
            }

            13 -> {
                R.drawable.hosipital_type_icon
            }

            else -> {
                R.drawable.default_type_icon
            }
        }
        imageView.setImageResource(drawableId)
    }
}
