/*
 * Holds the two course type codes used for search. The private constructor leaves INSTANCE,
 * created when the class loads, as the only object.
 */
package cn.org.dalrifen.solterex.network.body;

import org.jetbrains.annotations.NotNull;

public final class SearchCourseType {
    private SearchCourseType() {
    }

    @NotNull
    public static final SearchCourseType INSTANCE = new SearchCourseType();

    /**
     * 课程类型 ： 1: 单课
     */
    public static final int SINGLE = 1;
    /**
     * 2: 系列课
     */
    public static final int SERIES = 2;
}
