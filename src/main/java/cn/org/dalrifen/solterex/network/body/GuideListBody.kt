/*
 * Paged guide list request; start and limit (default 20) are var, and order defaults to ORDER_NEW.
 */
package cn.org.dalrifen.solterex.network.body

data class GuideListBody(
    var start: Int,
    val order: Int = ORDER_NEW,//1-按时间最新，2-按关注
    val departmentId: Long = 0,
    val authorId: Long = 0,
    var limit: Int = 20
) {
    /**
     * Because tumour is declared outside the constructor, the data class equals, hashCode, copy
     * and toString ignore it.
     */
    var tumour: Int = 0

    companion object {
        const val ORDER_NEW = 1
        const val ORDER_HOT = 2
    }
}
