/*
 * Holds the string constant "nextCanShowTime" in KEY for use as a key.
 */
package cn.org.dalrifen.solterex.home.channel.recommend.header;

import org.jetbrains.annotations.NotNull;

public final class NextCanShowTimeKey {
    @NotNull
    public static final String KEY = "nextCanShowTime";
}
