/*
 * Singleton holding one analytics page title, the label for the UGC video aggregation page.
 */
package cn.org.dalrifen.solterex.analytics.sensor;

import org.jetbrains.annotations.NotNull;

public final class ScTitleConstant {
    @NotNull
    public static final ScTitleConstant INSTANCE = new ScTitleConstant();
    /**
     * 视频聚合页
     */
    @NotNull
    public static final String TITLE_VIDEO_AGGREGATION = "UGC视频聚合页";

    private ScTitleConstant() {
    }
}
