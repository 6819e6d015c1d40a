/*
 * RequestBody2 payload carrying a single typeId, with data-class value equality.
 */
package cn.org.dalrifen.solterex.network.body

import cn.org.dalrifen.solterex.network.kt.RequestBody2

data class AddTopicPvBody(
   val typeId :Long
):RequestBody2
