/*
 * Request body for one share event, where shareObjectTitle is the only field that can change after
 * construction.
 */
package cn.org.dalrifen.solterex.network.body

import cn.org.dalrifen.solterex.network.kt.RequestBody2

data class ShareStatisticsBody @JvmOverloads constructor(
    val channel: Int,
    val type: Int,
    val typeId: Long = 0L,
    val url: String = "",
    val sharePosition: Int,
    var shareObjectTitle: String? = null
) : RequestBody2
