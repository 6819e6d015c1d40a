/*
 * Walks the user down a location list held by CityFetcher and returns the chosen province, city
 * and district. The fetcher pushes each level through its list receiver, which replaces the
 * adapter's items. A tap asks it for the next level, and back asks it for the previous one. Only
 * when fetchNextList invokes its three-id callback is the result built, and it is built from the
 * names and ids the fetcher holds, not from the callback arguments.
 */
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
import app.adapter2.BaseListAdapter
import app.decoration2.LinearDividerDecoration
import cn.org.dalrifen.solterex.component.city.CityFetcher

class LocationChooseActivity : BaseBindingActivity<ActLocationChooseBinding>(ActLocationChooseBinding::inflate) {

    /**
     * The adapter is given this same list, so it must be changed in place, never reassigned, or
     * the adapter would keep showing the old data.
     */
    private val items: MutableList<ListItem> = ArrayList()
    private lateinit var adapter: BaseListAdapter<ListItem>

    /**
     * Set in onCreate before loadCities; back handling and retries also go through it.
     */
    private lateinit var cityFetcher: CityFetcher

    companion object {
        const val EXTRA_PROVINCE = "PROVINCE"
        const val EXTRA_CITY = "CITY"
        const val EXTRA_DISTRICT = "DISTRICT"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val rvLocationList = binding.rvLocationList
        setSuccessViewWithParent(rvLocationList)
        // Retry ignores the view type and simply asks the fetcher for the current list again.
        setOnErrorViewClickListener(object : OnErrorViewClickListener {
            override fun onViewClick(type: ViewType?) = onRetry(type)
        })

        binding.titlebarLocation.setOnLeftClickListener { onNavBackClick() }

        // 第二个构造参数取默认值
        cityFetcher = CityFetcher(this, listReceiver = { list, firstIndex ->
            onCitiesLoaded(list.filterIsInstance<ListItem>(), firstIndex)
        }, trackListener = { _, _ -> })

        // The click lambda receives an adapter position, and convert reads the name from items at
        // that position, so both depend on items matching what is displayed.
        adapter = object : BaseListAdapter<ListItem>(items, R.layout.item_location_choose_list, {
            onItemSelected(it)
        }) {
            override fun convert(holder: BaseListAdapter<ListItem>.BaseViewHolder, type: Int, position: Int) {
                holder.setText(R.id.tv_location_name, items[position].getName())
            }
        }
        rvLocationList.layoutManager = LinearLayoutManager(this)
        rvLocationList.adapter = adapter

        val divider = LinearDividerDecoration.Builder(this)
            .setPaddingStart(15)
            .setColorRes(R.color.color_d6d9e6)
            .build()
        rvLocationList.addItemDecoration(divider)

        // Called last so that the adapter exists when the fetcher's receiver calls onCitiesLoaded.
        loadCities()
    }

    private fun onNavBackClick() {
        onBackPressed()
    }

    private fun onRetry(type: BaseActivity.ViewType?) {
        loadCities()
    }

    /**
     * The incoming list has already been filtered to ListItem, so other elements are dropped;
     * level is not used.
     */
    private fun onCitiesLoaded(data: List<ListItem>, level: Int) {
        showSuccessView()
        // Clearing and refilling in place keeps the adapter's reference valid;
        // notifyDataSetChanged then redraws every row.
        items.clear()
        items += data
        adapter.notifyDataSetChanged()
    }

    private fun onItemSelected(position: Int) {
        // The position indexes the list currently shown, so it must be read before any reload
        // replaces items.
        loadChildren(items[position])
    }

    /**
     * Back is routed through cityFetcher.fetchPreList first, and handleBackPressed runs only from its
     * callback, so the default back action waits on the fetcher.
     */
    override fun onBackPressed() {
        cityFetcher.fetchPreList { handleBackPressed() }
    }

    private fun handleBackPressed() {
        super.onBackPressed()
    }

    private fun loadCities() {
        cityFetcher.fetchCurrentList()
    }

    private fun loadChildren(item: ListItem) {
        cityFetcher.fetchNextList(item) { pid, cid, did ->
            returnSelectedLocation(pid, cid, did)
        }
    }

    /**
     * pid, cid and did are not used. Each bean takes its id and name from the fetcher's current
     * fields, under the EXTRA_ keys.
     */
    private fun returnSelectedLocation(pid: Int, cid: Int, did: Int) {
        val intent = Intent()
        
        // Pack Province info
        val provinceBean = ProvinceInfoBean()
        provinceBean.pvcid = cityFetcher.provinceId
        provinceBean.name = cityFetcher.provinceName
        intent.putExtra(EXTRA_PROVINCE, provinceBean)
        
        // Pack City info
        val cityBean = CityInfoBean()
        cityBean.ctyid = cityFetcher.cityId
        cityBean.name = cityFetcher.cityName
        intent.putExtra(EXTRA_CITY, cityBean)
        
        // Pack District info
        val districtBean = DistrictInfoBean()
        districtBean.dstid = cityFetcher.districtId
        districtBean.name = cityFetcher.disName
        intent.putExtra(EXTRA_DISTRICT, districtBean)
        
        // The caller gets RESULT_OK with all three beans.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
