/*
 * Sealed base for the loading, success and failure request states; contravariant in T.
 */
package cn.org.dalrifen.solterex.base

sealed class ApiState<in T>
