/*
 * Body carrying a single skinVersion; it does not implement RequestBody2.
 */
package cn.org.dalrifen.solterex.network.body

data class LaunchBody(
    val skinVersion: Int
)
