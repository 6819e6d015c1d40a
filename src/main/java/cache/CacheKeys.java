package cache;

import cn.org.dalrifen.solterex.cache.CacheConstants;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the key under which the cache bean is stored, and the keys of cached articles and drugs
 * (the same keys CacheConstants gives, e.g. "article_42").
 */
public final class CacheKeys {
    @NotNull
    public static final String cacheBeanKey = "cacheBean";

    @NotNull
    public static String articleKey(long articleId) {
        return CacheConstants.getArticleCacheKey(articleId);
    }

    @NotNull
    public static String drugKey(long drugId) {
        return CacheConstants.INSTANCE.getDrugCacheKey(drugId);
    }
}
