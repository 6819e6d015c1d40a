package cn.org.dalrifen.solterex.base

/**
 * 成功
 * @property data T
 * @property isRefresh Boolean
 * @property isEnd Boolean
 * @property otherData Any?
 */
class SuccessState<T>(val data: T,  val isRefresh:Boolean = true, val isEnd:Boolean = true,
                      var otherData:Any? = null):ApiState<T>()
