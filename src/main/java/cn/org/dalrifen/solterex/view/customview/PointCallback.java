package cn.org.dalrifen.solterex.view.customview;

import cn.org.dalrifen.solterex.course.bean.VideoPointData;

import org.jetbrains.annotations.Nullable;

public interface PointCallback {
    /**
     * 点击了章节点。
     * @param point 点对象。
     * @param chapterId 章节 ID。
     * @param step 进度。
     */
    void onPointClick(@Nullable VideoPointData point, @Nullable Long chapterId, @Nullable Integer step);
}
