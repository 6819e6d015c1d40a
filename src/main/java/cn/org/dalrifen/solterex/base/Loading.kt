/*
 * Resource variant for a load in progress; by default it shows no indicator and is cancelable.
 */
package cn.org.dalrifen.solterex.base

class Loading<T>(
    val showLoading: Boolean = false,
    val cancelable: Boolean = true
) : Resource<T>()
