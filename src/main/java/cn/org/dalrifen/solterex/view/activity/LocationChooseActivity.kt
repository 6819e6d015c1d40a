package cn.org.dalrifen.solterex.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.engine.bean.CityInfoBean
import cn.org.dalrifen.solterex.engine.bean.DistrictInfoBean
import cn.org.dalrifen.solterex.engine.bean.ListItem
import cn.org.dalrifen.solterex.engine.bean.ProvinceInfoBean
import cn.org.dalrifen.solterex.databinding.ActLocationChooseBinding
import decoration.LineItemDecoration
import location.LocationInfo
import recycler.BaseRecyclerAdapter

/**
 * Steps through province, city and district levels, handing the final choice back to the caller in
 * three extras.
 */
class LocationChooseActivity : BaseBindingActivity<ActLocationChooseBinding>(ActLocationChooseBinding::inflate) {

    private val items: MutableList<ListItem> = ArrayList()
    private lateinit var adapter: BaseRecyclerAdapter<ListItem>

    private lateinit var cityFetcher: LocationInfo

    companion object {
        const val EXTRA_PROVINCE = "PROVINCE"
        const val EXTRA_CITY = "CITY"
        const val EXTRA_DISTRICT = "DISTRICT"
    }

    /**
     * The list view is registered as the state view before the first load so that retry can reload
     * it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val rvLocationList = binding.rvLocationList
        initStateView(rvLocationList)
        setOnRetryListener { onRetry(it) }

        binding.titleBar.setOnLeftClickListener { onNavBackClick() }

        // 第二个构造参数取默认值
        cityFetcher = LocationInfo(this, onDataLoaded = { list, firstIndex ->
            onCitiesLoaded(list, firstIndex)
        }, onSelectChanged = { _, _ -> })

        adapter = object : BaseRecyclerAdapter<ListItem>(items, R.layout.item_location_choose_list, {
            onItemSelected(it)
        }) {
            override fun onBindViewHolder(holder: BaseRecyclerAdapter<ListItem>.ViewHolder, position: Int, type: Int) {
                holder.setText(R.id.tv_location_name, items[position].getName())
            }
        }
        rvLocationList.layoutManager = LinearLayoutManager(this)
        rvLocationList.adapter = adapter

        val divider = LineItemDecoration.Builder(this)
            .margin(15)
            .color(R.color.color_d6d9e6)
            .build()
        rvLocationList.addItemDecoration(divider)

        loadCities()
    }

    private fun onNavBackClick() {
        onBackPressed()
    }

    private fun onRetry(type: BaseActivity.ViewType) {
        loadCities()
    }

    /**
     * The whole list is replaced in place because the adapter holds this same items instance, so
     * reassigning it would leave the adapter showing the old list.
     */
    private fun onCitiesLoaded(data: List<ListItem>, level: Int) {
        showContentView()
        items.clear()
        items += data
        adapter.notifyDataSetChanged()
    }

    private fun onItemSelected(position: Int) {
        loadChildren(items[position])
    }

    /**
     * Back is routed through cityFetcher.goBack first, and handleBackPressed runs only from its
     * callback, so the default back action waits on the fetcher.
     */
    override fun onBackPressed() {
        cityFetcher.goBack { handleBackPressed() }
    }

    private fun handleBackPressed() {
        super.onBackPressed()
    }

    private fun loadCities() {
        cityFetcher.loadData()
    }

    private fun loadChildren(item: ListItem) {
        cityFetcher.select(item) { pid, cid, did ->
            returnSelectedLocation(pid, cid, did)
        }
    }

    /**
     * The pid, cid and did arguments are not used; the ids and names are read from cityFetcher at
     * the moment of return.
     */
    private fun returnSelectedLocation(pid: Int, cid: Int, did: Int) {
        val intent = Intent()
        
        // Pack Province info
        val provinceBean = ProvinceInfoBean()
        provinceBean.pvcid = cityFetcher.selectedProvinceId()
        provinceBean.name = cityFetcher.selectedProvinceName()
        intent.putExtra(EXTRA_PROVINCE, provinceBean)
        
        // Pack City info
        val cityBean = CityInfoBean()
        cityBean.ctyid = cityFetcher.selectedCityId()
        cityBean.name = cityFetcher.selectedCityName()
        intent.putExtra(EXTRA_CITY, cityBean)
        
        // Pack District info
        val districtBean = DistrictInfoBean()
        districtBean.dstid = cityFetcher.selectedDistrictId()
        districtBean.name = cityFetcher.selectedDistrictName()
        intent.putExtra(EXTRA_DISTRICT, districtBean)
        
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
