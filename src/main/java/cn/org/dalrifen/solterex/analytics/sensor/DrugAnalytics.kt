/*
 * Reports drug-related analytics events through AnalyticsManager. Apart from newDrugCollection,
 * which forwards a map the caller built, each method needs a Context and returns without tracking
 * when the context or its resources are null. Otherwise it reads property and event names through
 * resources.getString, fills a new HashMap and makes a single tracking call.
 */
package cn.org.dalrifen.solterex.analytics.sensor

import android.content.Context
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.component.analytics.AnalyticsManager
import cn.org.dalrifen.solterex.expansion.getStr

object DrugAnalytics {



    /**
     * The caller owns the map and its keys; nothing is added or checked here, and the caller's own
     * instance is what gets passed on.
     */
    fun newDrugCollection(map: MutableMap<String, Any?>) {
        //app埋点
        //app收藏一个药品
        AnalyticsManager.trackObj(R.string.v1_ysz_drugCollectList.getStr(), map)

    }

    /**
     * 点击某个目录
     * @param menuName 药品目录名称
     */
    fun clickDrugMenu(context: Context?, drugId: Long, name: String, menuName: String) {

        // A missing context drops the event silently rather than failing, so the caller gets no
        // sign that it went unrecorded; find, share and drugInstructionScan guard the same way.
        if (context == null || context.resources == null) {
            return
        }

        val resource = context.resources
        //封装属性
        val property = hashMapOf<String, Any?>()
        property[resource.getString(R.string.v1_drugId)] = drugId
        property[resource.getString(R.string.v1_drugName)] = name
        property[resource.getString(R.string.v1_catalogName)] = menuName

        AnalyticsManager.trackObj(resource.getString(R.string.v1_ysz_searchDrugCatalog), property)

    }

    /**
     * 搜索药品
     */
    fun find(context: Context?, drugId: Long, name: String, content: String, drugSearchMethod: Int) {

        if (context == null || context.resources == null) {
            return
        }

        val resource = context.resources
        //封装属性
        val property = hashMapOf<String, Any?>()
        property[resource.getString(R.string.v1_drugId)] = drugId
        property[resource.getString(R.string.v1_drugName)] = name
        // The search text is recorded next to drug id and name, and the search method is stored as
        // an unchecked Int.
        property[resource.getString(R.string.v1_drugSearchDetail)] = content
        property[resource.getString(R.string.v1_drugSearchMethod)] = drugSearchMethod

        AnalyticsManager.trackObj(resource.getString(R.string.v1_ysz_searchDrugDetail), property)

    }

    //统计药品的分享事件
    fun share(context: Context?, drugId: Long, name: String, drugShareMode: Int) {

        if (context == null || context.resources == null) {
            return
        }

        val resource = context.resources
        //封装属性
        val property = hashMapOf<String, Any?>()
        property[resource.getString(R.string.v1_drugId)] = drugId
        property[resource.getString(R.string.v1_drugName)] = name
        property[resource.getString(R.string.v1_drugShareMode)] = drugShareMode


        AnalyticsManager.trackObj(resource.getString(R.string.v1_ysz_drugShare), property)

    }


    /**
     * 药品说明书页面停留
     */
    fun drugInstructionScan(context: Context?, drugId: Long, drugName: String?, sourceLocation: Int) {

        if (context == null || context.resources == null) {
            return
        }

        val resource = context.resources
        //封装属性
        val property = hashMapOf<String, Any?>()
        property[resource.getString(R.string.v1_drugId)] = drugId
        // A null drug name becomes an empty string. The view channel and place source are fixed at
        // 1, while sourceLocation comes from the caller.
        property[resource.getString(R.string.v1_drugName)] = drugName ?: ""
        property[resource.getString(R.string.v1_drugViewChannel)] = 1
        property[resource.getString(R.string.v2_sourceLocation)] = sourceLocation
        //位置来源
        property[resource.getString(R.string.v1_placeSource)] = 1
        // Like the course page stay event, this one goes through trackDurationEndFromMap instead
        // of trackObj.
        AnalyticsManager.trackDurationEndFromMap(resource.getString(R.string.v1_ysz_viewDrugDetail), property)

    }

}
