/*
 * Request body that pairs a data string with an md5 string.
 */
package cn.org.dalrifen.solterex.network.base

data class BaseSendRequest(
    val data: String,
    val md5: String,
)
