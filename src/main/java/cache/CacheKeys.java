package cache;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the key under which the cache bean is stored.
 */
public final class CacheKeys {
    @NotNull
    public static final String cacheBeanKey = "cacheBean";
}
