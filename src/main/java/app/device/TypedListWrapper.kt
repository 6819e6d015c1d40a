/*
 * Keeps a ListData body and exposes only its list.
 */
package app.device

import cn.org.dalrifen.solterex.network.base.ListData

/**
 * A response whose body holds a plain list, `{body:{list}}` (empty when the response has none).
 */
class TypedListWrapper<T> : ApiResponse() {
    private var body: ListData<T>? = null

    /**
     * Never returns null: a missing body and a body without a list both give an empty list.
     */
    fun getList(): List<T> = body?.list ?: emptyList()
}
