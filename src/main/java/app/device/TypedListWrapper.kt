package app.device

/**
 * A response whose body holds a plain list, `{body:{list}}` (empty when the response has none).
 */
class TypedListWrapper<T> : ApiResponse() {
    private var body: ListBody<T>? = null

    fun getList(): List<T> = body?.list ?: emptyList()

    private class ListBody<T>(val list: List<T>? = null)
}
