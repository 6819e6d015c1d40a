/*
 * Holds one static string key, nextCanShowTime, for recommend-header code.
 */
package cn.org.dalrifen.solterex.home.channel.recommend.header;

import org.jetbrains.annotations.NotNull;

public final class HomeTabRecommendHeaderViewModelKt {

    @NotNull
    public static final String NEXT_CAN_SHOW_TIME = "nextCanShowTime";

}
