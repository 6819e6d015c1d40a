package cn.org.dalrifen.solterex.cache.detail;

/**
 * Holds an integer cache state for an item; the meaning of each value is left to the implementer.
 */
public interface ICacheState {
  /**
   * 设置缓存状态
   *
   * @param cacheState 缓存状态
   */
  void setCacheState(int cacheState);

  /**
   * 得到缓存状态
   */
  int getCacheState();
}
