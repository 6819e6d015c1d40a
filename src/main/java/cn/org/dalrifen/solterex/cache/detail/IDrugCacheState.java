/*
 * Adds to the cache-state contract a getter for the item's long id.
 */
package cn.org.dalrifen.solterex.cache.detail;

public interface IDrugCacheState extends ICacheState {
  /**
   * 得到规格id
   */
  long getDrugId();
}
