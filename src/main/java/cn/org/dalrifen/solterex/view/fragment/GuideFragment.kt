/*
 * Lists guides in one of two ways. When topicId is 0, the list is filtered by order, department
 * and author; otherwise it is loaded by topic. The filter values come from the arguments in
 * onCreate, are overwritten by any saved state, and are written back in onSaveInstanceState.
 * setDepartmentId and setOrder reload from the first page when their value changes. Tapping a row
 * records downloadingPosition and passes a DownloadGuideController to the guide summary. The
 * listener on that controller matches download callbacks against the recorded row by pdfUrl. On an
 * error it marks the bean with state 2 and holds it in pendingBean, and onStart resets that bean
 * to 0.
 */
package cn.org.dalrifen.solterex.view.fragment

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import api.ApiClient
import app.adapter2.BaseListAdapter
import app.content.GuideDetail
import app.device.ApiResponse2
import app.guide.DownloadGuideController
import app.guide.GuideManager
import app.guide.GuideNavigator
import app.network.body.GuideListBody
import app.network.body.TopicPageBody
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.guide.bean.OpenGuideDetailBean
import cn.org.dalrifen.solterex.utils.DateUtil
import cn.org.dalrifen.solterex.utils.RecyclerViewUtils
import com.beltanex.download.DownloadManager
import com.beltanex.download.bean.DownloadLocalBean
import io.reactivex.Observable

/**
 * 指南列表页，可按排序、科室、作者或话题加载
 */
open class GuideFragment : BaseListFragment2<OpenGuideDetailBean, GuideDetail>() {
    private var departmentId: Long = 0L
    private var authorId: Long = 0L
    private var topicId: Long = 0L
    /**
     * Defaults to 1. It is stored in bundles as a Long and narrowed back to Int when read.
     */
    private var order: Int = 1
    /**
     * Only the value 1 changes the request: it sets tumour to 1 on the non-topic list request. The
     * topic request ignores it.
     */
    private var type: Long = 0L
    /**
     * Defaults to -100 whenever no value is supplied. It is forwarded to GuideNavigator when a
     * guide is opened or its summary started.
     */
    open var fromSource: Int = -100

    /** 当前正在下载的项目位置 */
    private var downloadingPosition: Int = RecyclerView.NO_POSITION

    /** onStart 时待恢复状态的项目 */
    private var pendingBean: OpenGuideDetailBean? = null

    /**
     * Runnables posted here run on the looper of the thread that constructs the fragment.
     * onDestroyView removes any still pending.
     */
    private val handler = Handler()
    /**
     * Null until registerDownloadListener runs, and stays null if there was no context at that
     * point. In that case taps pass null to startGuideSummary and onLoadSuccess skips the sync.
     */
    private var downloadTracker: DownloadGuideController<OpenGuideDetailBean>? = null

    /**
     * 通过 handler post 后滚动到指定位置
     */
    private fun scheduleScrollTo(position: Int) {
        // The bounds are checked again inside the runnable, because items may change between
        // post and run.
        handler.post {
            // Example: with 10 items, positions 10 and -1 are both ignored. The -1 case arises
            // when onStart's indexOf cannot find the bean.
            if (position < 0 || position >= items.size) {
                return@post
            }
            var targetPosition = position
            // position is an index into items. A header view shifts every adapter position by
            // one.
            if (baseAdapter.getHeaderView() != null) {
                targetPosition++
            }
            // scrollToPosition only brings the row into view; it does not rebind it.
            srlbinding.recyclerView.scrollToPosition(targetPosition)
        }
    }

    /**
     * 将当前下载项目的状态从 2 重置为 0 并滚动到该位置
     */
    private fun resetDownloadingItem() {
        // Only a row in state 2 is reset, and it is also scrolled to. Example: downloadingPosition
        // 3 and items[3].itemState 2 give state 0 and a scroll to adapter position 3, or 4 with a
        // header. Rows in any other state are left unchanged.
        val count = items.size
        if (downloadingPosition >= 0 && downloadingPosition < count &&
            items[downloadingPosition].itemState == 2
        ) {
            items[downloadingPosition].itemState = 0
            scheduleScrollTo(downloadingPosition)
        }
    }

    /**
     * 注册下载监听器，处理下载相关回调
     */
    private fun registerDownloadListener() {
        // Without a context nothing is registered.
        val ctx = context ?: return
        val listener = object : GuideNavigator.GuideDownloadListener {
            override fun onDownloadStarted(bean: DownloadLocalBean) {
                // The match runs later, on the handler's looper. The toast appears only when the
                // started URL matches the tracked row.
                handler.post {
                    val count = items.size
                    if (downloadingPosition >= 0 && downloadingPosition < count &&
                        bean.url == items[downloadingPosition].pdfUrl
                    ) {
                        showToastByRes(R.string.downloading)
                    }
                }
            }

            // This check runs directly on the calling thread rather than through the handler.
            // Clearing downloadingPosition after opening means a later callback for the same URL
            // does not open the guide again.
            override fun onDownloadFinished(bean: DownloadLocalBean) {
                val count = items.size
                if (downloadingPosition >= 0 && downloadingPosition < count &&
                    items[downloadingPosition].pdfUrl == bean.url
                ) {
                    GuideNavigator.openGuide(context, items[downloadingPosition], fromSource)
                    downloadingPosition = RecyclerView.NO_POSITION
                }
            }

            override fun onDownloadProgress(position: Int) {
                // Progress only triggers a scroll to the reported position.
                scheduleScrollTo(position)
            }

            override fun onDownloadError(bean: OpenGuideDetailBean) {
                val count = items.size
                if (downloadingPosition >= 0 && downloadingPosition < count) {
                    // The state is set on the bean that is passed in, not on
                    // items[downloadingPosition]. That happens only while a tracked position lies
                    // inside the list.
                    bean.itemState = 2
                    // 刷新当前位置
                    onDownloadProgress(downloadingPosition)
                    // 保存待恢复引用，onStart 时依据引用重新查找位置
                    pendingBean = bean
                }
            }
        }
        // The controller gets this same items instance, so later changes to the list are
        // visible to it.
        downloadTracker = DownloadGuideController(items, listener)
        // The listener is added to DownloadManager through the controller, not directly.
        DownloadManager.getInstance(ctx).addListener(downloadTracker)
    }

    override fun createSuccessView(): View {
        // The root layout is inflated against the base container with attachToRoot false.
        return LayoutInflater.from(context).inflate(R.layout.fragment_list_root, container, false)
    }

    override fun createAdapter(): BaseListAdapter<OpenGuideDetailBean> {
        val itemClickListener = object : BaseListAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // The previously failed row is reset before the new position is recorded, because
                // resetDownloadingItem reads downloadingPosition.
                resetDownloadingItem()
                downloadingPosition = position
                GuideNavigator.startGuideSummary(context, items[position], fromSource, downloadTracker)
            }
        }

        return object : BaseListAdapter<OpenGuideDetailBean>(items, R.layout.item_guide, itemClickListener) {
            private val itemChildClickListener = object : BaseListAdapter.OnItemChildClickListener {
                override fun onItemChildClick(view: View, position: Int) {
                    // The download starts for the tapped item without changing
                    // downloadingPosition, so no listener callback will match it unless the row
                    // was also tapped.
                    GuideNavigator.startGuideDownload(this@GuideFragment.context, items[position])
                }
            }

            override fun convert(holder: BaseViewHolder, position: Int, index: Int) {
                val bean = items[index]

                val tvTitle = holder.getView<TextView>(R.id.tv_guide_title)
                val tvDesc = holder.getView<TextView>(R.id.tv_guide_desc)
                val tvDateActive = holder.getView<TextView>(R.id.tv_guide_date_active)
                val tvProgress = holder.getView<TextView>(R.id.tv_progress)

                tvTitle.setText(bean.cnName)

                val authors = bean.authors
                // Null or empty authors show the summary string instead.
                if (authors.isNullOrEmpty()) {
                    tvDesc.setText(getString(R.string.summary))
                } else {
                    tvDesc.setText(authors)
                }

                val dateText = DateUtil.formatDateFromSecondsAlt(bean.publishDate)
                tvDateActive.setText(dateText)

                GuideManager.bindStatusText(tvProgress, bean.type)
                // The progress area is drawn from itemState, fileSize and progress. The child
                // click listener is handed over so the download action can be attached there.
                GuideManager.bindProgress(bean.itemState, bean.fileSize, bean.progress, holder, itemChildClickListener)
            }
        }
    }

    /**
     * 设置科室 ID 并刷新数据
     */
    fun setDepartmentId(departmentId: Long) {
        // Setting the current value again does nothing. A new value resets page to the first index
        // and reloads. setOrder below works the same way.
        if (this.departmentId != departmentId) {
            this.departmentId = departmentId
            page = getFirstPageIndex()
            loadData()
        }
    }

    /**
     * 设置排序方式并刷新数据
     */
    fun setOrder(order: Int) {
        if (this.order != order) {
            this.order = order
            page = getFirstPageIndex()
            loadData()
        }
    }

    override fun createCall(page: Int): Observable<ApiResponse2<GuideDetail>> {
        // 话题参数为0，则正常返回列表数据
        if (topicId == 0L) {
            val body = GuideListBody(page, order, departmentId, authorId)
            // start is multiplied by limit in place. For example, a start of 3 with a limit of 10
            // becomes 30.
            body.start = body.start * body.limit
            if (type == 1L) {
                body.tumour = 1
            }
            return ApiClient.getInstance().apiService.getGuideList(body)
        }

        // 否则按话题分页请求
        val body = TopicPageBody(topicId, page)
        body.start = body.start * body.limit
        return ApiClient.getInstance().apiService.getGuidesByTopic(body)
    }

    override fun onLoadSuccess(t: ApiResponse2<GuideDetail>, isFirstPage: Boolean) {
        super.onLoadSuccess(t, isFirstPage)
        // After the base handling, the controller syncs with this response's list, which is null
        // when there is no body.
        downloadTracker?.syncCurrentIndex(t.body?.list)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.readArguments(this.arguments)
        // readArguments overwrites all six fields whenever its bundle is non-null, so saved state
        // wins over the arguments.
        this.readArguments(savedInstanceState)
    }

    override fun onDestroyView() {
        // Pending scroll and toast runnables are removed before the view goes away, so none of
        // them touches the recycler view afterwards.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Stored as a Long because readArguments reads this key with getLong. The "from4" and
        // "type" keys are literal strings shared with readArguments and buildArguments.
        outState.putLong(ARG_ORDER, order.toLong())
        outState.putLong(ARG_DEPARTMENT_ID, departmentId)
        outState.putLong(ARG_AUTHOR_ID, authorId)
        outState.putLong(ARG_TOPIC_ID, topicId)
        outState.putInt("from4", fromSource)
        outState.putLong("type", type)
    }

    override fun onStart() {
        super.onStart()
        // 按引用查找 pendingBean 的当前位置
        val bean = pendingBean ?: return
        // The bean is reset to 0 before its index is looked up. indexOf returns -1 if it has left
        // the list, and scheduleScrollTo ignores -1.
        bean.itemState = 0
        val position = items.indexOf(bean)
        scheduleScrollTo(position)
        pendingBean = null
    }

    override fun onStop() {
        super.onStop()
        // While the fragment is stopped, no row is tracked. A download that finishes in that time
        // does not open the guide, and resetDownloadingItem does nothing.
        downloadingPosition = RecyclerView.NO_POSITION
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = srlbinding.recyclerView
        // Item animations are disabled on this recycler view.
        RecyclerViewUtils.disableItemAnimations(recyclerView)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Any non-idle state, whether dragging or settling, resets a row left in state 2.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    resetDownloadingItem()
                }
            }
        })
        loadFirstPage()
        // The first load is requested before the listener exists, so downloadTracker can still be
        // null when that load succeeds.
        registerDownloadListener()
    }

    override fun showErrorMessage(message: String?) {
        // A message containing the search failure text is replaced by the generic loading failure
        // text. A null message passes through unchanged.
        if (message != null && message.contains(getString(R.string.search_load_fail))) {
            super.showErrorMessage(getString(R.string.loading_fail))
            return
        }

        super.showErrorMessage(message)
    }

    fun readArguments(arguments: Bundle?) {
        arguments?.let {
            // Read as a Long and narrowed to Int, with a default of 1. Missing keys fall back to
            // the same defaults as the fields.
            this.order = it.getLong(ARG_ORDER, 1L).toInt()
            this.departmentId = it.getLong(ARG_DEPARTMENT_ID, 0)
            this.authorId = it.getLong(ARG_AUTHOR_ID, 0)
            this.topicId = it.getLong(ARG_TOPIC_ID, 0)
            this.fromSource = it.getInt("from4", -100)
            this.type = it.getLong("type", 0)
        }
    }

    companion object {
        const val ARG_ORDER = "order"
        const val ARG_DEPARTMENT_ID = "departmentId"
        const val ARG_AUTHOR_ID = "authorId"
        const val ARG_TOPIC_ID = "topicId"

        /**
         * All six keys are always written, so readArguments finds every value.
         */
        fun buildArguments(order: Long = 1L, departmentId: Long = 0L,
                           authorId: Long = 0L, topicId: Long = 0L,
                           from4: Int = -100, type: Long = 0): Bundle {
            val args = Bundle()
            args.putLong(ARG_ORDER, order)
            args.putLong(ARG_DEPARTMENT_ID, departmentId)
            args.putLong(ARG_AUTHOR_ID, authorId)
            args.putLong(ARG_TOPIC_ID, topicId)
            args.putInt("from4", from4)
            args.putLong("type", type)
            return args
        }

        /**
         * type is left at its default of 0.
         */
        fun newInstance(order: Int = 1, departmentId: Long = 0L,
                        authorId: Long = 0L, topicId: Long = 0L,
                        from4: Int = -100): GuideFragment =
                GuideFragment().also { it.arguments = buildArguments(order.toLong(), departmentId, authorId, topicId, from4) }

        /**
         * Only type and the source are set; every filter keeps its default, so requests use the
         * non-topic list.
         */
        fun newInstanceWithSource(type: Long, fromSource: Int = -100): GuideFragment =
                GuideFragment().also { it.arguments = buildArguments(from4 = fromSource, type = type) }
    }
}
