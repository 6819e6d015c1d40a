/*
 * Withdrawal request body that holds an Int money amount and an appid, both private.
 */
package cn.org.dalrifen.solterex.network.body

import cn.org.dalrifen.solterex.network.kt.RequestBody2

class WithdrawBody(private val money: Int, private val appid: String) : RequestBody2
