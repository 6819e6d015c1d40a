package cn.org.dalrifen.solterex.base

/**
 * A failed load: the error code and message, whether data was already shown (then the screen keeps
 * it and only shows the message), whether the load was a refresh, and whether the error may be
 * shown in place of cached content.
 */
class ErrorState<T>(
    val code: Int,
    val message: String?,
    val hasData: Boolean = false,
    val isRefresh: Boolean = true,
    val cacheable: Boolean = true
) : Resource<T>()
