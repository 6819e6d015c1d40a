/*
 * Outcome of an API call: Success holds the BaseResult and optional data, and Fail holds a code
 * and message usable as any KtResult.
 */
package cn.org.dalrifen.solterex.network.kt

import cn.org.dalrifen.solterex.network.base.BaseResult

sealed class KtResult<out R> {
    class Success<out T>(val r: BaseResult, val data: T?) : KtResult<T>()
    class Fail(val code: Int, val msg: String?) : KtResult<Nothing>()
}
