/*
 * Tracking constants in a singleton: a content-type code for articles (1) and a negative content
 * id (-100).
 */
package cn.org.dalrifen.solterex.analytics;

import org.jetbrains.annotations.NotNull;

public final class TrackConstantV2 {
    @NotNull
    public static final TrackConstantV2 INSTANCE = new TrackConstantV2();
    /**
     * 资讯
     */
    public static final int CONTENT_TYPE_ARTICLE = 1;
    /**
     * 活动
     * */
    public static final int CONTENT_ID_SIGN_MORE = -100;

    private TrackConstantV2() {
    }

}
