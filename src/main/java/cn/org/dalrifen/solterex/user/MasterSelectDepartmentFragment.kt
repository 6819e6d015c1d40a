/*
 * Lists sub-departments under the index side bar; tapping a row posts a
 * SelectMasterDepartmentEvent carrying that department's name on the default EventBus.
 */
package cn.org.dalrifen.solterex.user

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.engine.bean.SubDepartmentData
import cn.org.dalrifen.solterex.net.event.SelectMasterDepartmentEvent
import cn.org.dalrifen.solterex.network.ApiManager
import cn.org.dalrifen.solterex.network.base.Result
import cn.org.dalrifen.solterex.network.body.SearchDepartmentBody
import cn.org.dalrifen.solterex.network.kt.ListData2
import cn.org.dalrifen.solterex.view.adapter.base.BaseListAdapterKT
import io.reactivex.Observable
import org.greenrobot.eventbus.EventBus

class MasterSelectDepartmentFragment :
    BaseIndexListFragment<SubDepartmentData, ListData2<SubDepartmentData>>() {

    companion object {

        /**
         * Reads the name at the tapped data index, so that index must still be valid in dataList
         * when the click arrives.
         */
        private fun postSelectedDepartment(fragment: MasterSelectDepartmentFragment, index: Int) {
            EventBus.getDefault()
                .post(SelectMasterDepartmentEvent().apply {
                    department = fragment.dataList[index].name
                })
        }
    }

    /**
     * Each row uses item_creator and shows only the department name; the click lambda forwards the
     * index it receives to postSelectedDepartment.
     */
    override fun initAdapter(): BaseListAdapterKT<SubDepartmentData> =
        object : BaseListAdapterKT<SubDepartmentData>(
            dataList,
            R.layout.item_creator,
            { postSelectedDepartment(this@MasterSelectDepartmentFragment, it) }
        ) {

            override fun bindData(
                holder: BaseListVH,
                bindPosition: Int,
                dataIndex: Int
            ) {
                holder.setText(R.id.tvName, dataList[dataIndex].name)
            }

        }

    /**
     * Ignores page and sends a SearchDepartmentBody built with no arguments, so every load makes
     * the same request.
     */
    override fun getObservable(page: Int): Observable<Result<ListData2<SubDepartmentData>>> =
        ApiManager.getInstance().ktServiceV2.run {
            getSubDepartmentList(SearchDepartmentBody())
        }
}
