/*
 * Holds the state as a plain mutable int that callers read and write directly.
 */
package app.cache

/**
 * An item whose detail can be cached ahead. cacheState: 0 = not cached, 1 = request running,
 * 2 = cached.
 */
interface CacheStateHolder {
    var cacheState: Int
}
