/*
 * Page-view statistics hooks whose defaults report tracking as enabled and leave id, title and
 * type null until overridden.
 */
package cn.org.dalrifen.solterex.statistic;

import org.jetbrains.annotations.Nullable;

public interface IStatisticPv {

    default boolean pvEnable() {
        return true;
    }

    @Nullable
    default Long pvId() {
        return null;
    }

    @Nullable
    default String pvTitle() {
        return null;
    }

    @Nullable
    default String pvType() {
        return null;
    }
}
