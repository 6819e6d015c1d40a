/*
 * Value-compared bundle of an advert list and a focus list.
 */
package app.model

import cn.org.dalrifen.solterex.engine.bean.AdvertsBean
import cn.org.dalrifen.solterex.engine.bean.Focus

data class CourseHomeData(val loopList: List<AdvertsBean>, val channelList: List<Focus>)
