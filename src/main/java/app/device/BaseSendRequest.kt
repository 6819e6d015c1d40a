/*
 * Immutable value pair of a data string and an md5 string.
 */
package app.device

data class BaseSendRequest(
    val data: String,
    val md5: String
)
