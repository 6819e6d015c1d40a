/*
 * Course search body that hands the fixed scope string "course", the keyword and the start offset
 * to MainSearchBody. It adds three optional filters that callers set through setters.
 */
package cn.org.dalrifen.solterex.network.body;

import org.jetbrains.annotations.Nullable;

/**
 * @description:搜索请求体
 */
public final class MainSearchCourseBody extends MainSearchBody {
    /**
     * All three filters stay null until set. They use boxed types, so null stays distinct from 0.
     */
    private @Nullable Integer courseType;
    private @Nullable Long startTime;
    private @Nullable Long endTime;


    public MainSearchCourseBody(@Nullable String keyword, int start) {
        super("course", keyword, start);
    }

    public @Nullable Integer getCourseType() {
        return courseType;
    }

    public @Nullable Long getEndTime() {
        return endTime;
    }

    public @Nullable Long getStartTime() {
        return startTime;
    }

    public void setCourseType(@Nullable Integer courseType) {
        this.courseType = courseType;
    }

    public void setEndTime(@Nullable Long endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(@Nullable Long startTime) {
        this.startTime = startTime;
    }
}
