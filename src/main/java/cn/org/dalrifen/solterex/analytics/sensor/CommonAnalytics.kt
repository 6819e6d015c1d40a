/*
 * Passes the caller's property map to the share-click analytics event, whose name comes from a
 * string resource.
 */
package cn.org.dalrifen.solterex.analytics.sensor

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.component.analytics.AnalyticsManager
import cn.org.dalrifen.solterex.expansion.getStr

object CommonAnalytics {

    fun shareClick(map:Map<String,Any>){
        AnalyticsManager.trackObj(getStr(R.string.v1_ysz_clickShare),map)
    }
}
