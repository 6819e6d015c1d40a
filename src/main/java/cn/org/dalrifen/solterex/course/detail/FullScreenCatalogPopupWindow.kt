/*
 * Shows a side panel for full-screen playback with two tabs: the course catalog, and the video
 * points of the entry currently being played, with taps reported through Callback. At
 * construction, initSelection takes the first catalog entry with a nonzero playState and copies
 * its node records and video type fields into the popup's state, which the points tab and its
 * click callback then read. Tab switches go through selectTab, which restyles the header, builds
 * each list's adapter the first time it is shown and hides the other list. Outside code calls
 * updateSelectedPoint as playback advances to move the red highlight among the points.
 */
package cn.org.dalrifen.solterex.course.detail

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.course.bean.CourseDetailItemCatalog
import cn.org.dalrifen.solterex.course.bean.VideoPointData
import cn.org.dalrifen.solterex.databinding.CoursePopupDetailFullScreenCatalogBinding
import cn.org.dalrifen.solterex.expansion.setGone
import cn.org.dalrifen.solterex.expansion.setIsShow
import cn.org.dalrifen.solterex.expansion.setVisibility
import cn.org.dalrifen.solterex.utils.DSUtils
import cn.org.dalrifen.solterex.utils.StringUtil
import cn.org.dalrifen.solterex.utils.UIUtil
import cn.org.dalrifen.solterex.utils.load
import cn.org.dalrifen.solterex.view.adapter.base.BaseListAdapterKT

/**
 * shareLimited switches the catalog rows to a simpler lock rule, and initialTab equal to 1 opens
 * the points tab, but only when the played entry has points.
 */
class FullScreenCatalogPopupWindow(
    private val context: Context,
    private val catalogs: List<CourseDetailItemCatalog>,
    private val shareLimited: Boolean,
    private val initialTab: Int
) : PopupWindow() {

    /**
     * Every click handler calls this with a safe call, so taps are dropped while it is unset.
     */
    var callback: Callback? = null

    interface Callback {
        fun itemClick(catalog: CourseDetailItemCatalog, position: Int)
        fun itemPoint(point: VideoPointData, videoTypeId: Long?, videoType: Int?)
        fun itemAnswerClick(catalog: CourseDetailItemCatalog)
    }

    private val binding: CoursePopupDetailFullScreenCatalogBinding =
        CoursePopupDetailFullScreenCatalogBinding.bind(
            View.inflate(context, R.layout.course_popup_detail_full_screen_catalog, null)
        )
    /**
     * Starts as null so the first selectTab call in init never returns early.
     */
    private var selectedTabId: Int? = null
    private var videoTypeId: Long? = null
    private var videoType: Int? = null
    private var selectedCatalog: CourseDetailItemCatalog? = null
    private val points = ArrayList<VideoPointData>()
    /**
     * Adapter position in points of the highlighted row; -1 means no row is highlighted.
     */
    private var selectedPointIndex = -1

    init {
        binding.tvCatalog.setOnClickListener(::onTabClicked)
        binding.tvPoint.setOnClickListener(::onTabClicked)
        contentView = binding.root
        width = context.resources.getDimensionPixelOffset(R.dimen.course_detail_popup_full_screen_catalog_width)
        height = UIUtil.getScreenHeight(context)
        setBackgroundDrawable(context.resources.getDrawable(R.drawable.course_shape_detail_popup_catalog_bg))
        isFocusable = false
        isOutsideTouchable = true
        isClippingEnabled = false
        // This must run before the tab is chosen, because the filled points list decides whether
        // the points tab exists at all.
        initSelection(catalogs)
        // With no points, the points tab is hidden and the catalog tab is forced, whatever
        // initialTab asks for.
        if (points.isEmpty()) {
            binding.tvPoint.setGone()
            onTabClicked(binding.tvCatalog)
        } else {
            onTabClicked(if (initialTab == 1) binding.tvPoint else binding.tvCatalog)
        }
    }

    private fun onTabClicked(view: View) {
        selectTab(view.id)
    }

    private fun selectTab(@IdRes id: Int) {
        // Reselecting the current tab does nothing, so its list is not shown or built again.
        if (selectedTabId == id) {
            return
        }
        updateTabStyle(id)
        when (id) {
            R.id.tvCatalog -> showCatalogList()
            R.id.tvPoint -> showPoints()
        }
        selectedTabId = id
    }

    private fun initSelection(data: List<CourseDetailItemCatalog>) {
        for (bean in data) {
            // Only the first played entry is used because of the break below. When its nodeRecords
            // is null, the video type fields are still copied but selectedCatalog stays null, so
            // showPoints has no progress to start the highlight from.
            if (0 != bean.playState) {
                val nodeRecords = bean.courseNodeRecords
                if (null != nodeRecords) {
                    points.addAll(nodeRecords)
                    selectedCatalog = bean
                }
                videoTypeId = bean.videoTypeId
                videoType = bean.videoType
                break
            }
        }
    }

    private fun showCatalogList() {
        val recyclerView = binding.rvCatalog
        recyclerView.setVisibility()
        // The adapter is built once over catalogs; later visits only make the list visible again.
        if (null == recyclerView.adapter) {
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = object : BaseListAdapterKT<CourseDetailItemCatalog>(catalogs,
                R.layout.course_item_detail_popup_full_screen_catalog,
                object : BaseListAdapterKT.BaseListItemClickListener {
                    override fun onItemClickListener(position: Int) {
                        callback?.itemClick(catalogs[position], position)
                    }
                }) {
                private val childClickListener = object : BaseListAdapterKT.BaseListChildItemClickListener {
                    override fun onItemChildClickListener(v: View, position: Int) {
                        if (R.id.tvAnswer == v.id) {
                            // This listener is attached in bindData only for played rows, so only
                            // those rows report answer taps.
                            callback?.itemAnswerClick(beans[position] as CourseDetailItemCatalog)
                        }
                    }
                }

                override fun bindData(holder: BaseListVH, adapterPosition: Int, position: Int) {
                    val catalog = catalogs[position]
                    val tvSee = holder.itemView.findViewById<TextView>(R.id.tvSee)
                    val tvCatalog = holder.itemView.findViewById<TextView>(R.id.tvCatalog)
                    val orderNum = catalog.orderNum
                    // Pads one-digit order numbers, e.g. orderNum 7 with title "Intro" gives "07
                    // Intro", while 12 gives "12 Intro".
                    tvCatalog.text = "${if (orderNum < 10) "0$orderNum" else orderNum} ${catalog.title}"
                    val tvAnswer = holder.itemView.findViewById<TextView>(R.id.tvAnswer)
                    val ivBuy = holder.itemView.findViewById<ImageView>(R.id.iv_buy)
                    val ivShareLock = holder.itemView.findViewById<ImageView>(R.id.ivShareLock)
                    // 0: unlocked, 1: share lock, 2: trial, 3: needs purchase, 4: offline
                    val showSee: Int
                    // Offline rows are greyed, lose the answer button and take code 4, which hides
                    // every badge.
                    if (catalog.isOffline) {
                        tvCatalog.setTextColor(DSUtils.getColor(R.color.colorcc))
                        tvCatalog.setTypeface(Typeface.DEFAULT)
                        tvAnswer.setIsShow(false)
                        showSee = 4
                    } else {
                        val played = 0 != catalog.playState
                        // The answer button appears only on played rows that have questionInfo.
                        tvAnswer.setIsShow(played && null != catalog.questionInfo)
                        if (played) {
                            holder.setChildClickListener(tvAnswer, childClickListener)
                            tvCatalog.setTextColor(DSUtils.getColor(R.color.navigate_color))
                            tvCatalog.setTypeface(Typeface.DEFAULT_BOLD)
                        } else {
                            tvCatalog.setTextColor(DSUtils.getColor(R.color.white))
                            tvCatalog.setTypeface(Typeface.DEFAULT)
                        }
                        // With shareLimited, a row without isNoShareLimit gets the share lock and
                        // all others get none. Otherwise the checks run in order: trial rows, then
                        // rows that need no share (buy icon), then shared rows. For example,
                        // isTrySee false, isNeedShare true and isShared false fall through to 1.
                        showSee = if (shareLimited) {
                            if (!catalog.isNoShareLimit) 1 else 0
                        } else {
                            when {
                                catalog.isTrySee -> 2
                                !catalog.isNeedShare -> 3
                                catalog.isShared -> 0
                                else -> 1
                            }
                        }
                    }
                    // tvSee is hidden in every case; code 1 shows only the share lock and code 3
                    // only the buy icon.
                    when (showSee) {
                        0, 2, 4 -> {
                            tvSee.visibility = View.GONE
                            ivBuy.visibility = View.GONE
                            ivShareLock.visibility = View.GONE
                        }
                        1 -> {
                            tvSee.visibility = View.GONE
                            ivBuy.visibility = View.GONE
                            ivShareLock.visibility = View.VISIBLE
                        }
                        3 -> {
                            tvSee.visibility = View.GONE
                            ivBuy.visibility = View.VISIBLE
                            ivShareLock.visibility = View.GONE
                        }
                    }
                }
            }
        }
        binding.rvPoint.setGone()
    }

    private fun showPoints() {
        val recyclerView = binding.rvPoint
        recyclerView.setVisibility()
        if (null == recyclerView.adapter) {
            // The adapter is still null here, so updateSelectedPoint only stores the index and the
            // new adapter then draws that row in red.
            selectedCatalog?.let { updateSelectedPoint(it.progress) }
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = object : BaseListAdapterKT<VideoPointData>(points,
                R.layout.course_item_detail_popup_full_screen_point,
                object : BaseListAdapterKT.BaseListItemClickListener {
                    override fun onItemClickListener(position: Int) {
                        callback?.itemPoint(points[position], videoTypeId, videoType)
                    }
                }) {
                override fun bindData(holder: BaseListVH, adapterPosition: Int, position: Int) {
                    // The row at selectedPointIndex is drawn in red and every other row in white.
                    val textColor = DSUtils.getColor(if (selectedPointIndex == adapterPosition) R.color.c_d93639 else R.color.white)
                    val bean = points[adapterPosition]
                    val tvTime = holder.retrieveView(R.id.tvTime) as TextView
                    // nodeSecond is multiplied by 1000 before formatting, with null read as 0; for
                    // example 75 becomes 75000.
                    tvTime.text = StringUtil.getVideoTime((bean.nodeSecond ?: 0) * 1000)
                    tvTime.setTextColor(textColor)
                    val tvTitle = holder.retrieveView(R.id.tvTitle) as TextView
                    tvTitle.text = bean.title
                    tvTitle.setTextColor(textColor)
                    (holder.retrieveView(R.id.sivFrame) as ImageView).load(bean.nodeUrl,
                        widthRes = R.dimen.course_player_point_detail_frame_width2,
                        heightRes = R.dimen.course_player_point_detail_frame_height2)
                }
            }
        }
        binding.rvCatalog.setGone()
    }

    private fun updateTabStyle(@IdRes id: Int) {
        (binding.ivIndicator.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            it.startToStart = id
            binding.ivIndicator.layoutParams = it
        }
        // This local Boolean hides the field of the same name inside this method.
        val selectedCatalog = id == R.id.tvCatalog
        binding.tvCatalog.run {
            typeface = if (selectedCatalog) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            setTextColor(DSUtils.getColor(if (selectedCatalog) R.color.white else R.color.colorcc))
        }
        binding.tvPoint.run {
            typeface = if (!selectedCatalog) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            setTextColor(DSUtils.getColor(if (selectedCatalog) R.color.colorcc else R.color.white))
        }
    }

    /** Highlights the last point that started at most 20 seconds before [progress]. */
    fun updateSelectedPoint(progress: Int) {
        if (points.isEmpty()) {
            return
        }
        var newPointIndex = -1
        // Walks from the last index down to 0, so the highest-indexed match wins. For example,
        // with points at 0, 30 and 60 and progress 45: index 2 gives -15 and is skipped, index 1
        // gives 15 and is chosen. With progress 95 no gap falls within 0..20, so the index becomes
        // -1 and the highlight is cleared.
        for (i in points.indexOfLast { true }
            .downTo(newPointIndex + 1)) {
            val sub = progress - (points[i].nodeSecond ?: 0)
            if (sub in 0..20) {
                newPointIndex = i
                break
            }
        }
        // When the highlight does not move, no rows are redrawn.
        if (newPointIndex == selectedPointIndex) {
            return
        }

        val oldPointIndex = selectedPointIndex
        selectedPointIndex = newPointIndex
        // Only the old and new rows are rebound. Before the points adapter exists, only the index
        // is stored.
        binding.rvPoint.adapter?.let {
            if (-1 != oldPointIndex) {
                it.notifyItemChanged(oldPointIndex)
            }
            if (-1 != newPointIndex) {
                it.notifyItemChanged(newPointIndex)
            }
        }
    }
}
