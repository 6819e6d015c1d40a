package app.device

/**
 * A response whose data is a plain list (empty when the response has none).
 */
class TypedListWrapper<T> : ApiResponse() {
    private var list: List<T>? = null

    fun getList(): List<T> = list ?: emptyList()
}
