/*
 * Immutable pairing of an AdvertsBean list with a Focus list.
 */
package cn.org.dalrifen.solterex.engine.bean

data class CourseHomeData(
        val loopList: List<AdvertsBean>,
        val channelList: List<Focus>
)
