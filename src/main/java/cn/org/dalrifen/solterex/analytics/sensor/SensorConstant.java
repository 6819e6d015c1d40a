/*
 * Singleton of link-content page labels for the channel, course, article, live and topic areas.
 * LIVE_ constants hold 话题 (topic) labels and TOPIC_ constants hold 专栏 (column) labels, so pick
 * them by value, not by name.
 */
package cn.org.dalrifen.solterex.analytics.sensor;

import org.jetbrains.annotations.NotNull;

public final class SensorConstant {
    @NotNull
    public static final SensorConstant INSTANCE = new SensorConstant();

    @NotNull
    public static final String LINK_CONTENT_CHANNEL_HOME = "频道列表页";
    @NotNull
    public static final String LINK_CONTENT_COURSE_TAB = "课程主页";
    @NotNull
    public static final String LINK_CONTENT_COURSE_DETAIL = "课程详情页";
    @NotNull
    public static final String LINK_CONTENT_ARTICLE_DETAIL = "文章详情页";
    @NotNull
    public static final String LINK_CONTENT_LIVE_TAB = "话题主页";
    @NotNull
    public static final String LINK_CONTENT_LIVE_DETAIL = "话题详情页";
    @NotNull
    public static final String LINK_CONTENT_TOPIC_HOME = "专栏列表页";
    @NotNull
    public static final String LINK_CONTENT_TOPIC_DETAIL = "专栏详情页";

    private SensorConstant() {
    }
}
