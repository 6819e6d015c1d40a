/*
 * Page-load timing flags in a singleton: two track modes, two record-start modes, and RESET_TIME
 * (-1) as the value a cleared time holds. Both pairs use 0 and 1, so a mode from one pair cannot
 * be told apart from the other by value.
 */
package cn.org.dalrifen.solterex.analytics.pagetime;

import org.jetbrains.annotations.NotNull;

public final class PageLoadTimeObject {

    @NotNull
    public static final PageLoadTimeObject INSTANCE = new PageLoadTimeObject();
    /**
     * 统计并清空参数
     */
    public static final int TYPE_TRACK_AND_RESET = 0;
    /**
     * 只是统计
     */
    public static final int TYPE_TRACK_ONLY = 1;

    /**
     * 默认
     */
    public static final int TYPE_START_RECORD = 0;
    /**
     * 重置后重新记录
     */
    public static final int TYPE_START_RECORD_WHEN_RESET = 1;
    /**
     * 被重置后的时间值
     */
    public static final long RESET_TIME = -1L;

    private PageLoadTimeObject() {
    }
}
