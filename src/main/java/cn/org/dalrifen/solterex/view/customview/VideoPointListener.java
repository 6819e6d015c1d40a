/*
 * Callback for choosing a point in a video, delivering its data, start time and index.
 */
package cn.org.dalrifen.solterex.view.customview;

import cn.org.dalrifen.solterex.course.bean.VideoPointData;

import org.jetbrains.annotations.Nullable;

public interface VideoPointListener {
    /**
     * Every argument may be null, so implementations must check each one before use.
     */
    void onPointSelected(@Nullable VideoPointData videoPointData, @Nullable Long startTime, @Nullable Integer selectedIndex);
}
