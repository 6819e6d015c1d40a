/*
 * String keys for statistics records, covering body, event name, time, user ids, platform and
 * system version.
 */
package cn.org.dalrifen.solterex.statistic;

import org.jetbrains.annotations.NotNull;

/**
 * DESC: 统计常量
 */
public final class StatisticConstant {
    /**
     * Single shared instance; the private constructor stops any other from being created.
     */
    @NotNull
    public static final StatisticConstant INSTANCE = new StatisticConstant();

    @NotNull
    public static final String BODY = "body";

    @NotNull
    public static final String EVENT_NAME = "eventName";

    @NotNull
    public static final String TIME = "time";

    @NotNull
    public static final String UID = "uid";

    @NotNull
    public static final String GUID = "guid";

    @NotNull
    public static final String PLATFORM = "platform";

    @NotNull
    public static final String SYS_VERSION = "sysVersion";

    private StatisticConstant() {}
}
