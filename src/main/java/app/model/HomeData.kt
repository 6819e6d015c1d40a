/*
 * Groups home-screen content: looping adverts, icon entries and channel focus items.
 */
package app.model

import cn.org.dalrifen.solterex.engine.bean.AdvertsBean
import cn.org.dalrifen.solterex.engine.bean.Focus
import cn.org.dalrifen.solterex.engine.bean.HomeIconData

data class HomeData (

        val  loopList:List<AdvertsBean>,
        val iconList:List<HomeIconData>,
        val channelList:List<Focus>

)
