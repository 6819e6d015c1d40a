/*
 * Holds the string constant "loop" in KEY for use as a key.
 */
package cn.org.dalrifen.solterex.home.channel.recommend.header;

import org.jetbrains.annotations.NotNull;

public final class LoopKey {
    @NotNull
    public static final String KEY = "loop";
}
