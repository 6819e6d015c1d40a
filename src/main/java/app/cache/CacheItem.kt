/*
 * Ties the inherited cache state to the drug id used to fetch the detail.
 */
package app.cache

/**
 * A drug item whose detail can be cached ahead, by its drug id.
 */
interface CacheItem : CacheStateHolder {
    val drugId: Long
}
