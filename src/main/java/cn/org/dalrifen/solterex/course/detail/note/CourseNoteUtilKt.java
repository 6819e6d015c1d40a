/*
 * Holds a fixed two-entry array of note suffix strings, handed out by a static getter without
 * copying.
 */
package cn.org.dalrifen.solterex.course.detail.note;

import org.jetbrains.annotations.NotNull;

public final class CourseNoteUtilKt {
    @NotNull
    private static final String[] NOTE_SUFFIX = {"\u2026", "\u66f4\u591a>"};

    /**
     * 获取笔记后缀
     */
    @NotNull
    public static final String[] getNOTE_SUFFIX() {
        return NOTE_SUFFIX;
    }
}
