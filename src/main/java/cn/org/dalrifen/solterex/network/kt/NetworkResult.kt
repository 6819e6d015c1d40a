/*
 * Result of a request: Success holds the ApiResponse with optional data, Failure holds a code and
 * message.
 */
package cn.org.dalrifen.solterex.network.kt

import app.device.ApiResponse

sealed class NetworkResult<out R> {

    class Success<out T>(val error: ApiResponse, val data: T?) : NetworkResult<T>()

    class Failure(val code: Int, val message: String?) : NetworkResult<Nothing>()
}
