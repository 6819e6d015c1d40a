/*
 * Resource variant carrying nullable data, refresh and cache flags, and a mutable extra.
 */
package cn.org.dalrifen.solterex.base

class Data<T>(val data: T?, val refreshable: Boolean = true, val cacheable: Boolean = true, var extra: Any?=null) : Resource<T>() {
}
