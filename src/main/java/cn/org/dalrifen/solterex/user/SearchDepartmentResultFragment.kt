/*
 * Shows department search results for the keyword held by a SearchInputDepartmentActivity host.
 * requestData throttles calls by scheduling a refresh through a Handler when calls come within 200
 * ms of the last immediate one, and onStop cancels any pending refresh. Tapping a result posts a
 * SelectMasterDepartmentEvent with its name and finishes the host activity; clearData empties the
 * list without a request.
 */
package cn.org.dalrifen.solterex.user

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.engine.bean.SubDepartmentData
import cn.org.dalrifen.solterex.net.event.SelectMasterDepartmentEvent
import cn.org.dalrifen.solterex.network.ApiManager
import cn.org.dalrifen.solterex.network.base.Result
import cn.org.dalrifen.solterex.network.body.SearchDepartmentBody
import cn.org.dalrifen.solterex.network.kt.ListData2
import cn.org.dalrifen.solterex.utils.UIUtil
import cn.org.dalrifen.solterex.view.activity.SearchInputDepartmentActivity
import cn.org.dalrifen.solterex.view.adapter.base.BaseListAdapterKT
import cn.org.dalrifen.solterex.view.fragment.BaseListDataFragment2
import cn.org.dalrifen.solterex.view.itemdecoration.MyLinearDividerDecoration
import io.reactivex.Observable
import org.greenrobot.eventbus.EventBus

class SearchDepartmentResultFragment :
    BaseListDataFragment2<SubDepartmentData, ListData2<SubDepartmentData>>() {

    /**
     * Time of the last immediate refresh from requestData; it starts at 0, so the first call
     * always refreshes at once.
     */
    private var lastRequestTime: Long = 0
    /**
     * Assigned in onViewCreated; postRefreshDelayed and onStop use it, so they rely on the view
     * having been created.
     */
    private lateinit var delayRunnable: Runnable
    private val handler = Handler()

    /**
     * Removing before posting keeps at most one pending refresh on the handler.
     */
    private fun postRefreshDelayed(delayMills: Long) {
        handler.removeCallbacks(delayRunnable)
        handler.postDelayed(delayRunnable, delayMills)
    }

    override fun addItemDecoration(recyclerView: RecyclerView) {
        recyclerView.run {
            // A 10 dp top padding with clipToPadding off leaves a gap above the first row while
            // rows still scroll through the padded area.
            setPadding(0, UIUtil.dip2px(10), 0, 0)
            clipToPadding = false
            addItemDecoration(
                MyLinearDividerDecoration.Builder(this@SearchDepartmentResultFragment.context)
                    .setColor(R.color.c_e8e8e8)
                    .setHeightOrWidth(1)
                    .setPaddingLeftOrTop(15)
                    .setPaddingRightOrBottom(15)
                    .setListener { recyclerView, child ->
                        run {
                            child?.let {
                                // Returns true for any child bound to a valid data index, and
                                // false for a null child or a view with no adapter position.
                                val index = recyclerView.getChildAdapterPosition(it) //计算分割线
                                index in 0 until dataList.size
                            } ?: false
                        }
                    }
                    .builder()
            )
        }
    }

    override fun initAdapter(): BaseListAdapterKT<SubDepartmentData> =
        object : BaseListAdapterKT<SubDepartmentData>(
            dataList,
            R.layout.item_department_search_result,
            {
                // Posts the selected name, then finishes the host activity.
                EventBus.getDefault()
                    .post(SelectMasterDepartmentEvent().apply {
                        department = dataList[it].name
                    })
                activity?.finish()
            }
        ) {

            override fun bindData(
                holder: BaseListVH,
                bindPosition: Int,
                dataIndex: Int
            ) {
                holder.setText(R.id.tvName, dataList[dataIndex].name)
            }

        }

    fun clearData() {
        // Empties the list and redraws the adapter without a network call.
        dataList.clear()
        baseAdapter.notifyDataSetChanged()
    }

    /**
     * Page is ignored; the keyword is the host's inputText, or an empty string when the host is
     * another activity.
     */
    override fun getObservable(page: Int): Observable<Result<ListData2<SubDepartmentData>>> =
        ApiManager.getInstance().ktServiceV2.getSubDepartmentList(
            SearchDepartmentBody(
                if (activity is SearchInputDepartmentActivity) {
                    (activity as SearchInputDepartmentActivity).inputText
                } else {
                    ""
                }
            )
        )

    override fun onStop() {
        // Cancels a throttled refresh so none fires after the fragment stops.
        handler.removeCallbacks(delayRunnable)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        srlbinding.srlRefresh.setEnableLoadMore(false)
        // Load-more is off; the first load starts only when the host already has input text, and
        // the delayed refresh runnable is created afterwards.
        if (activity is SearchInputDepartmentActivity && (activity as SearchInputDepartmentActivity)
                .inputText.isNotEmpty()
        ) {
            onFirstUserVisible()
        }
        delayRunnable = Runnable { refresh() }
    }

    /**
     * Example: last immediate refresh at 1000 ms, call at 1150 gives a difference of 150, under
     * 200, so a refresh is scheduled 150 ms later and lastRequestTime stays 1000; a call at 1300
     * gives 300, so it refreshes at once and records 1300.
     */
    fun requestData() {
        val now = System.currentTimeMillis()
        val timeDifferent = now - lastRequestTime
        if (timeDifferent < 200) {
            postRefreshDelayed(timeDifferent)
            return
        }
        lastRequestTime = now
        refresh()
    }

}
