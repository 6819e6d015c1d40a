/*
 * Request body that wraps a list of ContentBody entries.
 */
package app.network.body

data class AuthSwitchBody(
    val list: List<ContentBody>
)
