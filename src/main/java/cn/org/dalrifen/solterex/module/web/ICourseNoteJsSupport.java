package cn.org.dalrifen.solterex.module.web;

import cn.org.dalrifen.solterex.course.detail.note.H5EditCourseData;

import org.jetbrains.annotations.Nullable;

/**
 * @brief 课程截图 js 支持
 */
public interface ICourseNoteJsSupport {
    /**
     * @brief 截图关闭截图框
     * @param data 关闭截图，保留数据。
     */
    default void closeTakeNoteDialog(@Nullable H5EditCourseData data) {
    }
    /**
     * @brief 截图
     */
    default void noteScreenshot() {
    }
}
