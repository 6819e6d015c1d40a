package cn.org.dalrifen.solterex.base

/**
 * 失败
 * @property code Int
 * @property msg String?
 * @property isHasData Boolean
 * @property isRefresh Boolean
 */
 class FailState<T>(val code:Int, val msg:String?, val isHasData:Boolean = false,
                    val isRefresh:Boolean = true):ApiState<T>()
