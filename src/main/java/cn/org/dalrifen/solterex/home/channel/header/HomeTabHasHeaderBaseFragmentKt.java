/*
 * Holds four string tag constants; only SAVE_FEED_FRAGMENT is public, and the other three are
 * private, so code outside this class cannot use them.
 */
package cn.org.dalrifen.solterex.home.channel.header;

import org.jetbrains.annotations.NotNull;

public final class HomeTabHasHeaderBaseFragmentKt {
    @NotNull
    public static final String SAVE_FEED_FRAGMENT = "save_feed_fragment";
    /**
     * header tag
     */
    @NotNull
    private static final String headerTag = "tagHeader";
    /**
     * feed tag
     */
    @NotNull
    private static final String feedsTag = "tagFeeds";
    /**
     * appbar offset
     */
    @NotNull
    private static final String appBarOffsetTag = "appBarOffset";
}
