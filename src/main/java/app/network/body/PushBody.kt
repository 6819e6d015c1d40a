/*
 * Plain data holder pairing a property name with an integer value and allSet flag.
 */
package app.network.body

data class PushBody(
    val property: String,
    val value: Int,
    val allSet: Int
)
