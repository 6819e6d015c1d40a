/*
 * Wraps one optional item in a list body; null gives empty data.
 */
package cn.org.dalrifen.solterex.network.base

import cn.org.dalrifen.solterex.network.kt.RequestBody2

class NewListBodyRequest<T>(any: T? = null) : RequestBody2 {
    val data: List<T> = ArrayList<T>().apply {
        if (any != null) {
            add(any)
        }
    }
}
