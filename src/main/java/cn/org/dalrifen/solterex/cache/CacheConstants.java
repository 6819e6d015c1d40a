/*
 * Holds cache names, key prefixes, size and age limits and cache state codes, and builds per-item
 * cache keys by appending a numeric id to a type prefix.
 */
package cn.org.dalrifen.solterex.cache;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

public final class CacheConstants {
    public static final int MAX_SIZE = 50000000;
    public static final int MAX_COUNT = Integer.MAX_VALUE;
    /**
     * Equals 604800, which is seven days in seconds since ONE_MINUTE is 60; the qualified name
     * lets it use ONE_DAY, a compile-time constant declared further down.
     */
    public static final int ARTICLE_CACHE_MAX_TIME = 7 * CacheConstants.ONE_DAY;
    public static final int STATE_NO_CACHE = 0;
    public static final int STATE_CACHEING = 1;
    public static final int STATE_CACHED = 2;

    public static final String CACHE_NAME_ARTICLE = "article";
    public static final String CACHE_NAME_LIVE = "live";
    public static final String CACHE_NAME_DRUG = "drug";
    public static final String CACHE_NAME_SEARCH = "search";
    public static final String CACHE_NAME_COMMON = "common";

    public static final String KEY_COMMON_COMPLAINT = "complaint";
    public static final String KEY_SEARCH_DOMAIN = "domain";
    private static final String ARTICLE_KEY_PREFIX = "article_";
    private static final String DRUG_KEY_PREFIX = "drug_";

    /**
     * Instance methods such as getDrugCacheKey are reached through this single instance.
     */
    public static final CacheConstants INSTANCE = new CacheConstants();

    private static final int ONE_MINUTE = 60;
    private static final int ONE_HOUR = 60 * ONE_MINUTE;
    private static final int ONE_DAY = 24 * ONE_HOUR;


    private CacheConstants() {
    }

    @JvmStatic
    @NotNull
    public static String getArticleCacheKey(long articleId) {
        // For id 42 this yields "article_42"; a negative id keeps its minus sign.
        return ARTICLE_KEY_PREFIX + articleId;
    }

    @NotNull
    public String getDrugCacheKey(long drugId) {
        // Unlike the article key, this needs an instance: INSTANCE.getDrugCacheKey(7) gives
        // "drug_7".
        return DRUG_KEY_PREFIX + drugId;
    }
}
