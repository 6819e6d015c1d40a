/*
 * Sealed base type that Data and Loading extend, parameterised by payload type.
 */
package cn.org.dalrifen.solterex.base

sealed class Resource<T>
