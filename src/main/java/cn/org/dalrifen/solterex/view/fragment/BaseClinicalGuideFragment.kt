/*
 * Shows a paged list of clinical guides and tracks one tapped item through its PDF download. The
 * filter values (order, departmentId, authorId, topicId, from4, type) are written by
 * buildArguments, read back in onCreate and saved again in onSaveInstanceState. getObservable uses
 * them to pick one of two list requests. Tapping an item stores selectedIndex and passes the item
 * to GuideLoadHelper.start with loadListener. That listener is registered with DownloadManager,
 * and its callbacks mark the no-wifi state, restart the selected item once its URL finishes, or
 * toast on failure. Every row refresh is posted through handler, whose queue onDestroyView clears.
 */
package cn.org.dalrifen.solterex.view.fragment

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.guide.GuideConstant
import cn.org.dalrifen.solterex.guide.GuideLoadHelper
import cn.org.dalrifen.solterex.guide.GuideLoadListener
import cn.org.dalrifen.solterex.guide.bean.OpenGuideDetailBean
import cn.org.dalrifen.solterex.network.ApiManager
import cn.org.dalrifen.solterex.network.base.Result
import cn.org.dalrifen.solterex.network.body.GuideListBody
import cn.org.dalrifen.solterex.network.body.GuideTopicBody
import cn.org.dalrifen.solterex.network.response.GuideListData
import cn.org.dalrifen.solterex.utils.RecyclerViewHelper
import cn.org.dalrifen.solterex.utils.TimeHelper
import cn.org.dalrifen.solterex.view.adapter.base.BaseListAdapterKT

import com.beltanex.download.DownloadManager
import com.beltanex.download.bean.DownloadLocalBean

import io.reactivex.Observable

open class BaseClinicalGuideFragment : BaseListDataFragment2<OpenGuideDetailBean, GuideListData>() {

    companion object {
        /**
         * These keys, plus the literal "from4" and "type", are shared by buildArguments,
         * onSaveInstanceState and restoreArguments, so arguments and saved state use one bundle
         * layout.
         */
        private const val ORDER_KEY = "order"
        private const val DEPARTMENT_ID_KEY = "departmentId"
        private const val AUTHOR_ID_KEY = "authorId"
        private const val TOPIC_ID_KEY = "topicId"

        /**
         * order is stored as a Long here and narrowed back to Int in restoreArguments.
         */
        private fun buildArguments(
                order: Long,
                departmentId: Long,
                authorId: Long,
                topicId: Long,
                from4:Int,
                type: Long
        ): Bundle {
            val arg = Bundle()
            arg.putLong(ORDER_KEY, order)
            arg.putLong(DEPARTMENT_ID_KEY, departmentId)
            arg.putLong(AUTHOR_ID_KEY, authorId)
            arg.putLong(TOPIC_ID_KEY, topicId)
            arg.putInt("from4",from4)
            arg.putLong("type",type)
            return arg
        }

        /**
         * The from4 default of -100 matches the fallback used in restoreArguments.
         */
        fun newInstance(order: Int = 1, departmentId: Long = 0, authorId: Long = 0, topicId: Long = 0, from4: Int = -100): BaseClinicalGuideFragment {
            val fragment = BaseClinicalGuideFragment()
            fragment.arguments = buildArguments(order.toLong(), departmentId, authorId, topicId,from4,0)
            return fragment
        }
        /**
         * Only a type of 1 changes the request, by setting the tumour flag in getObservable; other
         * fields keep their defaults.
         */
        fun newInstance(type:Long,from4: Int = -100): BaseClinicalGuideFragment {
            val fragment = BaseClinicalGuideFragment()
            fragment.arguments = buildArguments(1,0, 0, 0,from4,type)
            return fragment
        }
    }

    private var order: Int = 1
    private var departmentId: Long = 0
    private var authorId: Long = 0
    private var topicId: Long = 0


    /**
     * A no-argument Handler uses the Looper of the thread that creates the fragment.
     */
    private val handler = Handler()


    open var from4 = -100

    private var type:Long = 0

    /**
     * Index into dataList of the item whose download outcome is awaited; -1 means none. It is
     * reset after a matching success and in onStop.
     */
    var selectedIndex: Int = -1

    var loadListener: GuideLoadListener<OpenGuideDetailBean>? = null

    /**
     * Item left in the no-wifi state (itemState 2); onStart resets it to 0 and clears this field.
     */
    private var pendingBean: OpenGuideDetailBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are applied first, then saved state overrides them when present, so values
        // changed by setOrder or setDepartmentId survive recreation.
        restoreArguments(arguments)
        restoreArguments(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong(ORDER_KEY, order.toLong())
        outState.putLong(DEPARTMENT_ID_KEY, departmentId)
        outState.putLong(AUTHOR_ID_KEY, authorId)
        outState.putLong(TOPIC_ID_KEY, topicId)
        outState.putInt("from4",from4)
        outState.putLong("type",type)
    }

    private fun restoreArguments(arguments: Bundle?) {
        arguments?.let {
            order = it.getLong(ORDER_KEY, 1).toInt()
            departmentId = it.getLong(DEPARTMENT_ID_KEY, 0)
            authorId = it.getLong(AUTHOR_ID_KEY, 0)
            topicId = it.getLong(TOPIC_ID_KEY, 0)
            from4 = it.getInt("from4",-100)
            // With no default given, a missing "type" reads as 0.
            type = it.getLong("type")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        srlbinding.rvList.let {
            RecyclerViewHelper.removeDefaultAnimator(it)

            it.addOnScrollListener(object: RecyclerView.OnScrollListener(){
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if(newState != RecyclerView.SCROLL_STATE_IDLE){//列表滚动时清除无wifi提示
                        clearNoWifiHint()
                    }
                }
            })
        }
        onFirstUserVisible()
        // Needs a context; without one, loadListener stays null and item clicks pass null to
        // GuideLoadHelper.start.
        initDownloadListener()
    }

    private fun initDownloadListener() {
        val context = context ?: return
        // The listener gets the same dataList instance, so it sees items added by later page
        // loads.
        loadListener = GuideLoadListener(dataList, object : GuideLoadHelper.Callback {
            override fun showNoWifiHint(mData: OpenGuideDetailBean) {
                val dataSize = dataList.size
                if (selectedIndex >= 0 && selectedIndex < dataSize) {
                    mData.itemState = 2
                    updateItem(selectedIndex)
                    pendingBean = mData
                }
            }

            override fun downloadSuccess(mData: DownloadLocalBean) {
                val dataSize = dataList.size
                if (selectedIndex >= 0 && selectedIndex < dataSize) {
                    // Matching by URL means a download finishing for an item other than the
                    // selected one is ignored. For example, tapping item 3 and then receiving item
                    // 1's success changes nothing.
                    if (dataList[selectedIndex].pdfUrl == mData.url) {
                        GuideLoadHelper.start(this@BaseClinicalGuideFragment.context, dataList[selectedIndex], from4)
                        // Clearing the selection stops a repeated success event from starting the
                        // guide twice.
                        selectedIndex = -1
                    }
                }
            }

            private fun showBusyToast(mField: BaseClinicalGuideFragment, mData: DownloadLocalBean) {
                val dataSize = mField.dataList.size
                if (mField.selectedIndex >= 0 && mField.selectedIndex < dataSize) {
                    if (mData.url == mField.dataList[mField.selectedIndex].pdfUrl) {
                        showToast(R.string.the_system_is_busy_please_try_again_later)
                    }
                }
            }

            override fun downloadFail(mData: DownloadLocalBean) {
                // The toast is posted through handler, so it is dropped if onDestroyView clears
                // the queue first.
                handler.post { showBusyToast(this@BaseClinicalGuideFragment, mData) }
            }

            override fun updateItem(startIndex: Int) {
                notifyItemChangedDelayed(startIndex)
            }
        })
        DownloadManager.getInstance(context).addListener(loadListener)

    }

    /**
     * Bounds are checked when the post runs, not when it is queued, so a list that shrank in
     * between is skipped. With a header, data index 0 maps to adapter position 1.
     */
    private fun notifyItemChangedDelayed(startIndex: Int) {
        val fragment = this
        handler.post {
            if (startIndex >= 0 && startIndex < fragment.dataList.size) {
                var index = startIndex
                if (fragment.baseAdapter.header != null) {
                    index += 1
                }
                fragment.baseAdapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * Only the state set by showNoWifiHint (2) is reverted to 0; other states are left alone.
     */
    fun clearNoWifiHint() {
        val dataSize = dataList.size
        if (selectedIndex >= 0 && selectedIndex < dataSize) {
            if (dataList[selectedIndex].itemState == 2) {
                dataList[selectedIndex].itemState = 0
                notifyItemChangedDelayed(selectedIndex)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        pendingBean?.let {
            it.itemState = 0
            // If the bean is no longer in dataList, indexOf gives -1 and the refresh is skipped,
            // but the state is still reset.
            notifyItemChangedDelayed(dataList.indexOf(it))
            pendingBean = null
        }
    }

    override fun onStop() {
        super.onStop()
        // Clearing the selection here means download callbacks that arrive while stopped do not
        // act on any row.
        selectedIndex = -1
    }

    override fun getObservable(index: Int): Observable<Result<GuideListData>> {

        // A nonzero topicId selects the topic request and ignores order, department, author and
        // type.
        val observable = if (topicId == 0L) {

            val param = GuideListBody(index, order, departmentId, authorId)
            // start is scaled by limit, so a start of 2 with a limit of 20 becomes 40.
            param.start = param.start * param.limit
            if (type==1L){
                param.tumour = 1
            }
            ApiManager.getInstance().service.getGuideList(param)
        } else {
            val param = GuideTopicBody(topicId, index)
            param.start = param.start * param.limit
            ApiManager.getInstance().service.getGuideListByTopic(param)
        }
        return observable
    }

    override fun onLoadDataSuccess(t: Result<GuideListData>, isRefresh: Boolean) {
        super.onLoadDataSuccess(t, isRefresh)
        // Runs after the base class has handled the page; it is skipped when loadListener was
        // never created, and a null body passes null on.
        loadListener?.findDownloadIndex(t.body?.list)
    }

    override fun showErrorView(msg: String?) {
        // A message containing the invalid-network text is swapped for the network tip string; a
        // null message goes through unchanged.
        if (msg?.let { getString(R.string.invalid_network_des) in it } == true) {
            super.showErrorView(getString(R.string.net_invailable_view_tips))
        } else {
            super.showErrorView(msg)
        }
    }

    /**
     * The layout is inflated against contentContainer for layout params but not attached to it.
     */
    override fun createErrorView(): View = LayoutInflater.from(context).inflate(R.layout.layout_error_guide_search, contentContainer, false)

    override fun initAdapter(): BaseListAdapterKT<OpenGuideDetailBean> {
        return object : BaseListAdapterKT<OpenGuideDetailBean>(
                dataList, R.layout.guide_recycler_item_clinical_guide_normal,
                object : BaseListItemClickListener {
                    override fun onItemClickListener(position: Int) {
                        // Clearing before reassigning selectedIndex removes the hint from the
                        // previously selected row.
                        clearNoWifiHint()
                        selectedIndex = position
                        GuideLoadHelper.start(context, dataList[position], from4, loadListener)
                    }
                }) {

            // The child button goes straight to downloadOwnPdf without changing selectedIndex, so
            // the listener callbacks never act for it.
            private val childClickListener: BaseListChildItemClickListener = object : BaseListChildItemClickListener {
                override fun onItemChildClickListener(v: View, position: Int) {
                    GuideLoadHelper.downloadOwnPdf(context, dataList[position])
                }
            }

            // dataPosition, not position, indexes dataList, because position may be offset by a
            // header.
            override fun bindData(baseVH: BaseListVH, position: Int, dataPosition: Int) {
                val item = dataList[dataPosition]

                val tvTitle = baseVH.retrieveView(R.id.tvTitle) as TextView
                val tvPubLisher = baseVH.retrieveView(R.id.tvPubLisher) as TextView
                val tvTime = baseVH.retrieveView(R.id.tvTime) as TextView
                val tvLabel = baseVH.retrieveView(R.id.tvLabel) as TextView
                tvTitle.text = item.cnName
                val authors = item.authors
                // Null or empty authors show the R.string.no text.
                tvPubLisher.text = if (authors.isNullOrEmpty()) getString(R.string.no) else authors
                tvTime.text = TimeHelper.formatYMD3(item.publishDate)
                GuideConstant.setLabel(tvLabel, item.type)
                GuideConstant.setGuideItemDownloadUI(item.itemState, item.fileSize, item.progress, baseVH, childClickListener)
            }
        }
    }

    override fun onDestroyView() {
        // Dropping queued posts keeps row refreshes and toasts from running after the view is
        // gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /**
     * Setting the current value again is a no-op; a new value shows loading and reloads from the
     * first page through refresh.
     */
    fun setOrder(order: Int) {
        if (this.order != order) {
            this.order = order
            showLoadingView()
            refresh()
        }
    }

    /**
     * Same rule as setOrder: only a changed departmentId triggers a reload.
     */
    fun setDepartmentId(departmentId: Long) {
        if (this.departmentId != departmentId) {
            this.departmentId = departmentId
            showLoadingView()
            refresh()
        }
    }

}
