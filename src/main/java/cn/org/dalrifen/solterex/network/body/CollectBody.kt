/*
 * Pairs a target typeId with a collect flag and a collectType code.
 */
package cn.org.dalrifen.solterex.network.body

import cn.org.dalrifen.solterex.network.kt.RequestBody2

data class CollectBody (val typeId:Long, val collect:Boolean, val collectType:Int) : RequestBody2{
    /**
     * Codes for collectType, for example COLLECT_VIDEO passes 1; the constructor does not check
     * that a value is one of these.
     */
    companion object {
        const val COLLECT_VIDEO = 1
        const val COLLECT_ARTICLE = 0

        const val COLLECT_SUBJECT = 10
        const val COLLECT_SERIES = 13
        const val COLLECT_MEETING = 14
    }
}
