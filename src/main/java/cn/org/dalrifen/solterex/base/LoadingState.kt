package cn.org.dalrifen.solterex.base

/**
 * 请求中
 * @property isHasData Boolean
 * @property isRefresh Boolean
 */
class LoadingState<T>( val  isHasData:Boolean = false,  val isRefresh:Boolean = true):ApiState<T>()
