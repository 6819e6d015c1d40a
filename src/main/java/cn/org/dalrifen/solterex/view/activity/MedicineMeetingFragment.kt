/*
 * Shows a paged list of meetings, drawing each row either as a compact text row or as a large
 * image card depending on whether the meeting has children. requestData fetches one page through
 * requestForView, sending the refreshing flag and the current page. On success it clears the items
 * on the first page, appends the returned list, notifies the adapter, updates the refresh layout
 * and advances the page. onLoadSuccess then stores the server time used to format every row's date
 * range and, on a first page, tells the hosting activity whether the list has children. Taps open
 * the detail screen only when the chosen route is not blank.
 */
package cn.org.dalrifen.solterex.view.activity

import app.adapter2.BaseListAdapter
import app.adapter2.MultiTypeDelegate
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import api.ApiClient
import io.reactivex.Observable
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.network.kt.requestForView
import cn.org.dalrifen.solterex.utils.DateUtil
import cn.org.dalrifen.solterex.utils.ViewUtil
import cn.org.dalrifen.solterex.utils.RefreshStateHelper
import cn.org.dalrifen.solterex.utils.load
import cn.org.dalrifen.solterex.view.OnSelectionChangeListener
import cn.org.dalrifen.solterex.view.fragment.BaseListFragment2
import app.decoration2.LinearDividerDecoration
import app.content.ChildListResult
import ext.dpToPxInt
import image.ImageLoader
import app.network.body.ChildFlagBody
import app.network.body.MedicineMeetingData
import app.device.ApiResponse2
import route.isRouteBlank

class MedicineMeetingFragment : BaseListFragment2<MedicineMeetingData, ChildListResult>() {
    companion object {
        const val TYPE_TEXT = 0
        const val TYPE_IMAGE = 1
    }

    /**
     * Reference time handed to DateUtil.formatDateRange for every row; it stays 0 until
     * onLoadSuccess copies response.time.
     */
    private var serverTime: Long = 0
    /**
     * Sent to the server inside ChildFlagBody with every page request.
     */
    private var refreshing: Boolean = false

    fun setRefreshing(refreshing: Boolean) {
        this.refreshing = refreshing
        // Reloads from the first page so the new flag applies to the whole list, not just later
        // pages.
        loadFirstPage()
    }

    override fun configureRecyclerView(recyclerView: RecyclerView) {
        recyclerView.addItemDecoration(
            LinearDividerDecoration.Builder(context)
                .setColorRes(R.color.color_f4f4f4)
                .setDividerSize(ViewUtil.dimenToPx(10))
                // Draw a divider only next to items that have children
                .setFilter { parent, child ->
                    val position = parent.getChildAdapterPosition(child)
                    // A detached child gives position -1, and the last item has no next item to
                    // compare with, so both get no divider; with 3 items, position 2 returns false
                    // before items[3] could be read.
                    if (position <= -1 || position >= items.size - 1) {
                        false
                    } else {
                        // With childNum values [0, 2, 0], positions 0 and 1 both return true, so
                        // the image card gets a divider on each side.
                        items[position].childNum > 0 || items[position + 1].childNum > 0
                    }
                }.build()
        )
    }

    override fun createAdapter(): BaseListAdapter<MedicineMeetingData> {
        return object : BaseListAdapter<MedicineMeetingData>(
            items,
            0,
            object : BaseListAdapter.OnItemClickListener {
                override fun onItemClick(position: Int) {
                    // A plain row tap uses bigScreen = false, so openDetail checks routerUrl.
                    openDetail(items.get(position))
                }
            }
        ) {
            init {
                val delegate = object : MultiTypeDelegate<MedicineMeetingData>() {
                    override fun getItemType(bean: MedicineMeetingData, position: Int): Int {
                        // Any childNum of 0 or less falls to the text layout.
                        return if (bean.childNum > 0) {
                            TYPE_IMAGE
                        } else {
                            TYPE_TEXT
                        }
                    }
                }
                delegate.registerSingle(TYPE_IMAGE, R.layout.item_meeting_type_img)
                delegate.registerSingle(TYPE_TEXT, R.layout.item_meeting_type_txt)
                setMultiTypeDelegate(delegate)
            }

            override fun convert(
                holder: BaseListAdapter<MedicineMeetingData>.BaseViewHolder,
                itemIndex: Int,
                position: Int
            ) {
                val item = items.get(position)
                // The range is formatted against serverTime, which is 0 if no load has succeeded
                // yet.
                val date = DateUtil.formatDateRange(
                    context,
                    serverTime,
                    item.startTime,
                    item.endTime
                )
                when (getItemViewType(position)) {
                    TYPE_TEXT -> {
                        // Text rows hide both the enter button and the description and show only
                        // title, date and location.
                        holder.setVisibility(R.id.btn_enter, View.GONE)
                        val coverView = holder.getView<ImageView>(R.id.iv_cover)
                        ImageLoader.getInstance().loadRoundImage(
                            item.coverpicUrl, coverView, ViewUtil.dimenToPx(4),
                            R.dimen.meeting_cover_width, R.dimen.meeting_cover_height,
                            R.drawable.module_img_placeholder
                        )
                        holder.setText(R.id.tv_item_title, item.title)
                        holder.setVisibility(R.id.tv_item_desc, View.GONE)
                        holder.setText(R.id.tv_item_date, date)
                        holder.setText(R.id.tv_item_addr, item.location)
                    }
                    TYPE_IMAGE -> {
                        val coverView = holder.getView<ImageView>(R.id.iv_img)
                        // The card height keeps a 345:194 ratio to its width: a width of 1050 px
                        // gives 194 * 1050 / 345.0 = 590.43, which toInt truncates to 590.
                        val width = ViewUtil.getScreenWidth(context) - ViewUtil.dimenToPx(30)
                        val height = 194 * width / 345.0
                        coverView.load(
                            item.coverpicUrl,
                            width = width,
                            height = height.toInt(),
                            cornerRadius = 5.dpToPxInt()
                        )

                        holder.setText(R.id.tv_meeting_title, item.title)
                        holder.setText(R.id.tv_meeting_date, date)
                        holder.setText(R.id.tv_meeting_addr, item.location)
                        // The count label is set only while the fragment has a context; the string
                        // resource is formatted with childNum.
                        context?.let {
                            holder.setText(
                                R.id.tv_meeting_num,
                                it.getString(R.string.str_count_catalogue).format(item.childNum)
                            )
                        }
                        // Tapping the count opens the detail in bigScreen mode, which checks
                        // routerUrlAnchor instead of routerUrl; the listener's own position
                        // argument picks the item.
                        holder.setOnChildClickListener(R.id.tv_meeting_num, object : BaseListAdapter.OnItemChildClickListener {
                            override fun onItemChildClick(view: View, position: Int) {
                                openDetail(items.get(position), true)
                            }
                        })
                    }
                }
            }
        }
    }

    private fun openDetail(item: MedicineMeetingData, bigScreen: Boolean = false) {
        // Only the route's blankness is checked here; the detail screen is started with typeId and
        // bigScreen, not with the URL.
        val url = if (bigScreen) item.routerUrlAnchor else item.routerUrl
        if (!isRouteBlank(url)) {
            context?.let { MedicineMeetingDetailActivity.start(it, item.typeId, bigScreen) }
        }
    }

    override fun requestData() {
        // Captured before the asynchronous request so that every callback uses the page state from
        // the time of the request.
        val firstPage = isFirstPage
        requestForView(
            { ApiClient.getInstance().getContentService().getMeetingList(ChildFlagBody(refreshing, page)) },
            getEmptyStateType(items.isEmpty()),
            verifySuccess = { error, message ->
                RefreshStateHelper.updateRefreshState(srlbinding.refreshLayout, firstPage)
                this@MedicineMeetingFragment.onLoadError(message ?: "", error, firstPage)
                false
            },
            onPostSuccess = { response, body ->
                if (firstPage) {
                    // A first-page load replaces the list rather than appending to it.
                    items.clear()
                }
                val i = items.size
                val list = body?.list
                if (!list.isNullOrEmpty()) {
                    items.addAll(list)
                    // A first page triggers a full rebind. Later pages insert only the new range,
                    // shifted by one when a header exists: with 20 items, a header and 10 new
                    // items, the insert starts at 21 and covers 10 rows.
                    if (firstPage) {
                        showPlaceholderView()
                        baseAdapter.notifyDataSetChanged()
                    } else {
                        baseAdapter.notifyItemRangeInserted(if (baseAdapter.getHeaderView() != null) i + 1 else i, list.size)
                    }
                }
                if (items.isEmpty()) {
                    restoreSuccessView()
                }
                RefreshStateHelper.updateRefreshState(
                    srlbinding.refreshLayout, firstPage, body?.isEnd,
                    getNoMoreFlag(body?.isEnd)
                )

                val apiResponse = response as ApiResponse2<ChildListResult>
                this@MedicineMeetingFragment.page = computeNextPage(apiResponse, items.size)
                this@MedicineMeetingFragment.onLoadSuccess(apiResponse, firstPage)
            })
    }

    // Loading is done in getData; this source never emits
    override fun createCall(nextPage: Int): Observable<ApiResponse2<ChildListResult>> {
        return Observable.create { }
    }

    /**
     * Pages are numbered from 1, so loadFirstPage requests page 1.
     */
    override fun getFirstPageIndex(): Int {
        return 1
    }

    override fun onLoadSuccess(response: ApiResponse2<ChildListResult>, isRefresh: Boolean) {
        super.onLoadSuccess(response, isRefresh)
        serverTime = response.time
        if (isRefresh) {
            val activity = activity
            if (activity is OnSelectionChangeListener) {
                // The activity receives true only when the body's flag is true; a null body or a
                // null flag gives false.
                activity.onSelectionChanged(response.body?.isListHasChild == true)
            }
        }
    }

    override fun getRetryButtonText(): String? {
        return MedicineMeetingActivity::class.java.simpleName
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first load starts as soon as the view exists; there is no separate trigger.
        loadFirstPage()
    }
}
