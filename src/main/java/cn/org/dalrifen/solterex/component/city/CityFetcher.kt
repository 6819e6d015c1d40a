/*
 * Drives a three-level province, city and district picker over the network and keeps the chosen
 * ids and names between steps. currentType holds the level last requested. fetchNextList stores
 * the tapped item and requests the next level, fetchPreList requests the level above, and
 * fetchCurrentList repeats the current request. Each load shows the view's loading layout, binds
 * the call to the view through autoCompose, and passes the list and its level to listReceiver. A
 * directly governed province skips the city level, and skipDistrict ends selection at the city
 * instead of loading districts.
 */
package cn.org.dalrifen.solterex.component.city

import cn.org.dalrifen.solterex.engine.bean.CityInfoBean
import cn.org.dalrifen.solterex.engine.bean.DistrictInfoBean
import cn.org.dalrifen.solterex.engine.bean.IAreaBean
import cn.org.dalrifen.solterex.engine.bean.ProvinceInfoBean
import cn.org.dalrifen.solterex.engine.view.IBaseView
import cn.org.dalrifen.solterex.network.ApiManager
import cn.org.dalrifen.solterex.network.base.NoBodyRequest
import cn.org.dalrifen.solterex.network.base.Result
import cn.org.dalrifen.solterex.network.body.CityListBody
import cn.org.dalrifen.solterex.network.body.DistrictListBody
import cn.org.dalrifen.solterex.network.kt.ListData2
import cn.org.dalrifen.solterex.network.rxjava.SimpleCallBackLayoutWrapper

/**
 * listReceiver receives each loaded list with its level (1, 2 or 3). trackListener is called only
 * by the province load, with 1 and whether that load succeeded.
 */
class CityFetcher(
    val view: IBaseView, private val skipDistrict: Boolean = false,
    val listReceiver: (list: List<IAreaBean>, type: Int) -> Unit,
    val trackListener: (type: Int, flag: Boolean) -> Unit
) {
    var provinceId = 0
        private set

    var cityId = 0
        private set

    var districtId = 0
        private set

    /**
     * Set only when a province is chosen. When true, the city level was skipped, so going back
     * from districts returns to provinces.
     */
    private var directly = false

    //接口调用的类型 1 省 2 市 3 区
    var currentType = 1

    var provinceName = ""
        private set

    var cityName = ""
        private set

    var disName = ""
        private set

    private fun loadCityList(provinceId: Int) {
        showLoading()
        // currentType is set before the request is sent, so listReceiver reports the requested
        // level. Navigation treats this level as current even while the response is pending.
        currentType = 2
        view.autoCompose(
            ApiManager.getInstance().ktServiceV2.getCityList(CityListBody(provinceId))
        ).subscribe(object : SimpleCallBackLayoutWrapper<Result<ListData2<CityInfoBean>>>(view) {

            override fun onSuccess(t: Result<ListData2<CityInfoBean>>) {
                // If the body or its list is missing, listReceiver is not called.
                t.body?.listData?.let { listData ->
                    listReceiver(listData, currentType)
                }
            }
        })
    }

    private fun loadDistrictList(provinceId: Int, cityId: Int) {
        showLoading()
        currentType = 3
        view.autoCompose(
            ApiManager.getInstance().ktServiceV2.getDistrictList(
                DistrictListBody(provinceId, cityId)
            )
        ).subscribe(object :
            SimpleCallBackLayoutWrapper<Result<ListData2<DistrictInfoBean>>>(view) {

            override fun onSuccess(t: Result<ListData2<DistrictInfoBean>>) {
                t.body?.listData?.let { listData ->
                    listReceiver(listData, currentType)
                }
            }
        })
    }

    private fun loadProvinceList() {
        showLoading()
        currentType = 1
        view.autoCompose(
            ApiManager.getInstance().ktServiceV2.getProvinceList(
                NoBodyRequest()
            )
        ).subscribe(object : SimpleCallBackLayoutWrapper<Result<ListData2<ProvinceInfoBean>>>(
            view
        ) {
            // Runs the wrapper's own error handling first, then reports the province load as
            // failed.
            override fun onError(msg: String, code: Int) {
                super.onError(msg, code)
                trackListener(1, false)
            }

            override fun onSuccess(t: Result<ListData2<ProvinceInfoBean>>) {
                t.body?.listData?.let { listData ->
                    listReceiver(listData, currentType)
                }
                // Reported as success even when the body carried no list.
                trackListener(1, true)
            }
        })
    }

    private fun showLoading() {
        view.showLoadingLayout()
    }

    fun fetchCurrentList() {
        fetchCurrentList(null)
    }

    /**
     * lastRunnable receives provinceId, cityId and districtId when no further list is requested.
     */
    fun fetchNextList(item: IAreaBean, lastRunnable: (Int, Int, Int) -> Unit) {
        when (currentType) {
            1 -> {
                provinceName = item.itemName
                provinceId = item.itemId
                // At level 1 the item must be a ProvinceInfoBean, or the cast throws
                // ClassCastException.
                directly = (item as ProvinceInfoBean).isDirectlyGoverned
                if (directly) {
                    // A directly governed province has no city, so cityId 0 goes to the district
                    // request. For example, with skipDistrict false, choosing such a province
                    // requests districts for (provinceId, 0) and moves currentType from 1 to 3.
                    cityId = 0
                    cityName = ""
                    if (skipDistrict) {
                        lastRunnable(provinceId, cityId, districtId)
                    } else {
                        loadDistrictList(provinceId, cityId)
                    }
                } else {
                    loadCityList(provinceId)
                }
            }
            2 -> {
                cityId = item.itemId
                cityName = item.itemName
                // With skipDistrict the city choice is final and no district list is loaded.
                if (skipDistrict) {
                    lastRunnable(provinceId, cityId, districtId)
                } else {
                    loadDistrictList(provinceId, cityId)
                }
            }
            3 -> {
                // Level 3 always finishes the selection, because there is no list below districts.
                districtId = item.itemId
                disName = item.itemName
                lastRunnable(provinceId, cityId, districtId)
            }
            else -> throw RuntimeException("判断下currentType后,实现自己最后一个列表的选中业务")
        }
    }

    /**
     * Requests the list one level above the current one. At the province level, firstRunnable is
     * called instead.
     */
    fun fetchPreList(firstRunnable: () -> Unit) {
        when (currentType) {
            1 -> firstRunnable()
            2 -> loadProvinceList()
            // From districts, a directly governed province goes back to provinces because its city
            // list was never shown.
            3 -> if (directly) {
                loadProvinceList()
            } else {
                loadCityList(provinceId)
            }
            else -> if (skipDistrict) {
                if (directly) {
                    loadProvinceList()
                } else {
                    loadCityList(provinceId)
                }
            } else {
                loadDistrictList(provinceId, cityId)
            }
        }
    }

    /**
     * Reloads the list for currentType with the stored ids. For any other value the ids go to
     * function, and fetchCurrentList() then does nothing.
     */
    fun fetchCurrentList(function: ((Int, Int, Int) -> Unit)?) {
        when (currentType) {
            1 -> loadProvinceList()
            2 -> loadCityList(provinceId)
            3 -> loadDistrictList(provinceId, cityId)
            else -> function?.invoke(provinceId, cityId, districtId)
        }
    }

}
