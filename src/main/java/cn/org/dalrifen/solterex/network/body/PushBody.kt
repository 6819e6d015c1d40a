/*
 * Names a push property and gives it an Int value and an Int allSet.
 */
package cn.org.dalrifen.solterex.network.body

data class PushBody(
        val property: String,
        val value: Int,
        val allSet:Int
)
