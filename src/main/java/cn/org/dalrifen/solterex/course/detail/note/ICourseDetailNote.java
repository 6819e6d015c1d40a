package cn.org.dalrifen.solterex.course.detail.note;

import android.graphics.Bitmap;

import org.jetbrains.annotations.NotNull;

/**
 * Implemented by the course detail screen so the note feature can hand back a video snapshot and
 * switch between writing a note, the note list and a single note.
 */
public interface ICourseDetailNote {

    /**
     * 截屏结果
     * @param bitmap 截屏的Bitmap
     */
    public void videoSnapshotResult(@NotNull Bitmap bitmap);

    /**
     * 显示记笔记
     */
    void showTakeNote();

    /**
     * 展示全部笔记，即笔记列表
     */
    void showAllNote();

    /**
     * 展示笔记的详情
     * @param note 笔记详情数据
     */
    public void showNoteDetail(@NotNull CourseNoteItemData note);

}
