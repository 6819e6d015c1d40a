/*
 * Shows a side panel popup with two tabs over a course's catalog: one lists every catalog entry,
 * and the other lists the timed points of the entry that is playing. At construction, loadCatalogs
 * picks the playing entry and copies its points. The starting tab is then selected through the
 * same click listener the tabs use. Each tab's RecyclerView gets its adapter only the first time
 * that tab is shown; after that, switching tabs just toggles visibility. Taps on entries, points
 * and question labels are forwarded to the optional CatalogActionListener.
 */
package cn.org.dalrifen.solterex.course.detail

import app.adapter2.BaseListAdapter
import app.adapter2.BaseListAdapter.OnItemChildClickListener
import app.adapter2.BaseListAdapter.OnItemClickListener
import app.databinding.RecyclerPairBinding
import app.color.setGone
import app.color.setVisible
import app.color.setVisibleOrGone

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
import cn.org.dalrifen.solterex.utils.AppTextUtils
import cn.org.dalrifen.solterex.utils.CommonUtils
import cn.org.dalrifen.solterex.utils.ViewUtil
import cn.org.dalrifen.solterex.utils.loadImage

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class CourseCatalogPopup(
    private val context: Context,
    private val catalogs: List<CourseDetailItemCatalog>,
    private val vipAccess: Boolean,
    private val initialTab: Int,
) : PopupWindow() {

    /**
     * Inflated with no parent; its root becomes the popup's contentView in init.
     */
    private val binding = RecyclerPairBinding.bind(
        View.inflate(context, R.layout.recycler_pair, null)
    )

    /**
     * Points of the playing entry, filled once by loadCatalogs and used directly as the point
     * adapter's list, so it must be filled before the point tab first shows.
     */
    private val pointList = ArrayList<VideoPointData>()
    private var selectedCatalog: CourseDetailItemCatalog? = null
    /**
     * Index into pointList drawn in the highlight colour; -1 means no point is highlighted.
     */
    private var selectedPointIndex = -1

    /**
     * Null until the first selection, so the first selectTab call always shows a list.
     */
    @IdRes
    private var selectedTabId: Int? = null

    var listener: CatalogActionListener? = null

    /**
     * Copied from the playing entry and passed back with every point click; both stay null when no
     * entry is playing.
     */
    private var videoTypeId: Long? = null
    private var videoType: Int? = null

    init {
        // One listener serves both tabs so the initial selection below goes through the same path
        // as a real tap, tracking included.
        val tabClickListener = View.OnClickListener { onTabClick(it) }
        binding.text1.setOnClickListener(tabClickListener)
        binding.text2.setOnClickListener(tabClickListener)

        contentView = binding.root
        width = context.resources.getDimensionPixelOffset(R.dimen.w_360)
        height = ViewUtil.getScreenHeight(context)
        setBackgroundDrawable(context.resources.getDrawable(R.drawable.coupon_detail_bg))
        // Not focusable, but touches outside close it; with clipping off it may extend past the
        // screen bounds.
        isFocusable = false
        isOutsideTouchable = true
        isClippingEnabled = false

        // Must run before the tab choice, because whether the point tab exists depends on
        // pointList.
        loadCatalogs(catalogs)

        // With no points the point tab is hidden and the catalog tab is forced; otherwise
        // initialTab 1 opens points and any other value opens the catalog.
        val selectedTabView = when {
            pointList.isEmpty() -> {
                binding.text2.setGone()
                binding.text1
            }

            initialTab == 1 -> binding.text2
            else -> binding.text1
        }
        tabClickListener.onClick(selectedTabView)
    }

    @SensorsDataInstrumented
    private fun onTabClick(view: View) {
        selectTab(view.id)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun selectTab(@IdRes tabId: Int) {
        // Tapping the tab already shown does nothing; selectedTabId is recorded only after the
        // list is shown.
        if (selectedTabId == null || selectedTabId != tabId) {
            updateTabStyle(tabId)
            // An id matching neither tab is only restyled and recorded.
            when (tabId) {
                binding.text1.id -> showCatalogList()
                binding.text2.id -> showPointList()
            }
            selectedTabId = tabId
        }
    }

    /**
     * Stops at the first entry whose playState is not 0. Points and selectedCatalog are taken only
     * when courseNodeRecords is non-null, but the video type fields are taken either way; with no
     * playing entry nothing is set.
     */
    private fun loadCatalogs(list: List<CourseDetailItemCatalog>) {
        for (item: CourseDetailItemCatalog in list) {
            if (item.playState != 0) {
                val points = item.courseNodeRecords
                if (points != null) {
                    pointList.addAll(points)
                    selectedCatalog = item
                }
                videoTypeId = item.videoTypeId
                videoType = item.videoType
                return
            }
        }
    }

    private fun showCatalogList() {
        val recyclerView = binding.recyclerView1
        recyclerView.setVisible()
        // Adapter is built on first show only; later calls just switch visibility.
        if (recyclerView.adapter == null) {
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = CatalogAdapter(catalogs, CatalogItemClickListener())
        }
        binding.recyclerView2.setGone()
    }

    private fun showPointList() {
        val recyclerView = binding.recyclerView2
        recyclerView.setVisible()
        if (recyclerView.adapter == null) {
            // Runs before the adapter exists, so highlightPoint sets selectedPointIndex without
            // notifying, and the first bind picks up the colour.
            selectedCatalog?.progress?.let { progress ->
                highlightPoint(progress)
            }
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = object : BaseListAdapter<VideoPointData>(
                beans = pointList,
                resourceId = R.layout.course_detail_catalog_list_item_point,
                listener = object : OnItemClickListener {
                    override fun onItemClick(position: Int) {
                        listener?.onPointClick(pointList[position], videoTypeId, videoType)
                    }
                },
            ) {
                // The highlighted point is blue and the others dark grey, compared by
                // dataPosition, the same index highlightPoint stores.
                override fun convert(holder: BaseViewHolder, dataPosition: Int, position: Int) {
                    val color = CommonUtils.getColorById(
                        if (selectedPointIndex == dataPosition) R.color.blue_4776E5 else R.color.gray_333333
                    )
                    val item = pointList[dataPosition]
                    (holder.getView(R.id.course_detail_catalog_item_point_time) as TextView).apply {
                        // nodeSecond is scaled by 1000 before formatting; a null start shows as
                        // zero.
                        text = AppTextUtils.formatDurationMmSs((item.nodeSecond ?: 0) * 1000)
                        setTextColor(color)
                    }
                    (holder.getView(R.id.course_detail_catalog_item_point_content) as TextView).apply {
                        text = item.title
                        setTextColor(color)
                    }
                    (holder.getView(R.id.course_detail_catalog_item_point_image) as ImageView).loadImage(
                        source = item.nodeUrl,
                        widthDimenId = 2131165352,
                        heightDimenId = 2131165350,
                    )
                }
            }
        }
        binding.recyclerView1.setGone()
    }

    /**
     * Moves the indicator image under the chosen tab by pinning its start to that tab, then bolds
     * and darkens the chosen tab. Any id other than text1 is styled as the point tab.
     */
    private fun updateTabStyle(tabId: Int) {
        (binding.image1.layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
            params.startToStart = tabId
            // Reassigning the params is what makes the constraint change take effect.
            binding.image1.layoutParams = params
        }
        val isCatalogSelected = tabId == binding.text1.id
        binding.text1.apply {
            typeface = if (isCatalogSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            setTextColor(CommonUtils.getColorById(if (isCatalogSelected) R.color.gray_333333 else R.color.gray_666666))
        }
        binding.text2.apply {
            typeface = if (isCatalogSelected) Typeface.DEFAULT else Typeface.DEFAULT_BOLD
            setTextColor(CommonUtils.getColorById(if (isCatalogSelected) R.color.gray_666666 else R.color.gray_333333))
        }
    }

    // Highlights the last point that started at most 20 seconds before the given progress.
    private fun highlightPoint(progress: Int) {
        if (pointList.isEmpty()) {
            return
        }

        // Scans from the end, so the latest qualifying start wins. Example: progress 100 with
        // points at 50, 85 and 95 gives diffs 50, 15 and 5; scanning back, 95 matches first.
        var targetIndex = -1
        for (index in pointList.indices.reversed()) {
            // A negative diff means the point starts after progress and is skipped; a null start
            // counts as 0.
            val diff = progress - (pointList[index].nodeSecond ?: 0)
            if (diff in 0..20) {
                targetIndex = index
                break
            }
        }

        // Nothing to redraw when the highlight stays put, including -1 staying -1.
        if (targetIndex == selectedPointIndex) {
            return
        }

        val oldIndex = selectedPointIndex
        selectedPointIndex = targetIndex
        // Only the old and new rows are rebound; with no adapter yet, nothing is notified.
        binding.recyclerView2.adapter?.apply {
            if (oldIndex != -1) {
                notifyItemChanged(oldIndex)
            }
            if (targetIndex != -1) {
                notifyItemChanged(targetIndex)
            }
        }
    }

    /**
     * Reached only through the nullable listener, so with none set every tap is ignored.
     */
    interface CatalogActionListener {
        fun onCatalogSelected(catalog: CourseDetailItemCatalog, position: Int)
        fun onPointClick(point: VideoPointData, videoTypeId: Long?, videoType: Int?)
        fun onQuestionClick(catalog: CourseDetailItemCatalog)
    }

    /**
     * Each row shows a zero-padded order number and title, colours the playing entry, and uses a
     * small state code to pick which badge images show.
     */
    inner class CatalogAdapter(
        list: List<CourseDetailItemCatalog>,
        itemClickListener: CatalogItemClickListener?,
    ) : BaseListAdapter<CourseDetailItemCatalog>(
        beans = list,
        resourceId = R.layout.course_detail_catalog_list_item_catalog,
        listener = itemClickListener,
    ) {

        /**
         * One child listener shared by all rows; it is bound to the question label only on the
         * playing row.
         */
        private val questionClickListener = CatalogQuestionClickListener()

        override fun convert(holder: BaseViewHolder, dataPosition: Int, position: Int) {
            val item = catalogs[position]

            val titleView: TextView = holder.itemView.findViewById(R.id.course_detail_catalog_item_catalog_title)
            val contentView: TextView = holder.itemView.findViewById(R.id.course_detail_catalog_catalog)
            val number = item.orderNum
            // Numbers below 10 get a leading zero, e.g. 7 with title Intro gives "07 Intro", while
            // 12 stays "12".
            contentView.text = "${if (number < 10) "0$number" else number.toString()} ${item.title}"

            val questionView: TextView? = holder.itemView.findViewById(R.id.course_detail_catalog_item_catalog_question)
            val tryImage: ImageView = holder.itemView.findViewById(R.id.course_detail_catalog_item_catalog_tryImage)
            val finishImage: ImageView = holder.itemView.findViewById(R.id.course_detail_catalog_item_catalog_finishImage)

            // Offline entries get state 4; otherwise the access rules below choose the state.
            val viewState = when {
                item.isOffline -> {
                    contentView.setTextColor(CommonUtils.getColorById(R.color.gray_666666))
                    contentView.typeface = Typeface.DEFAULT
                    questionView!!.setVisibleOrGone(false)
                    4
                }

                else -> {
                    val isPlaying = item.playState != 0
                    // The question label shows only on the playing row that has questionInfo.
                    questionView!!.setVisibleOrGone(isPlaying && item.questionInfo != null)
                    if (isPlaying) {
                        holder.bindChildClickListener(questionView, questionClickListener)
                        contentView.setTextColor(CommonUtils.getColorById(R.color.red_E6573C))
                        contentView.typeface = Typeface.DEFAULT_BOLD
                    } else {
                        contentView.setTextColor(CommonUtils.getColorById(R.color.gray_333333))
                        contentView.typeface = Typeface.DEFAULT
                    }

                    when {
                        vipAccess -> if (item.isNoShareLimit) 0 else 1
                        item.isTrySee -> 2
                        !item.isNeedShare -> 3
                        item.isShared -> 0
                        else -> 1
                    }
                }
            }

            // titleView is hidden in every state; only state 1 shows finishImage and only state 3
            // shows tryImage.
            when (viewState) {
                0 -> {
                    titleView.visibility = View.GONE
                    tryImage.visibility = View.GONE
                    finishImage.visibility = View.GONE
                }

                1 -> {
                    titleView.visibility = View.GONE
                    tryImage.visibility = View.GONE
                    finishImage.visibility = View.VISIBLE
                }

                2 -> {
                    titleView.visibility = View.GONE
                    tryImage.visibility = View.GONE
                    finishImage.visibility = View.GONE
                }

                3 -> {
                    titleView.visibility = View.GONE
                    tryImage.visibility = View.VISIBLE
                    finishImage.visibility = View.GONE
                }

                4 -> {
                    titleView.visibility = View.GONE
                    tryImage.visibility = View.GONE
                    finishImage.visibility = View.GONE
                }
            }
        }

        inner class CatalogQuestionClickListener : OnItemChildClickListener {
            override fun onItemChildClick(v: View, position: Int) {
                // Filters by id so only the question label reaches onQuestionClick, with the row
                // at position taken from data.
                if (v.id == R.id.course_detail_catalog_item_catalog_question) {
                    listener?.onQuestionClick(data[position])
                }
            }
        }
    }

    inner class CatalogItemClickListener : OnItemClickListener {
        override fun onItemClick(position: Int) {
            // Only reports the tapped entry and its index; the popup itself neither changes
            // selection nor dismisses.
            listener?.onCatalogSelected(catalogs[position], position)
        }
    }
}
