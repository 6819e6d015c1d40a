/*
 * Lets a caller react when a course edit ends, with the edited data or a cancel; both default
 * methods do nothing, so an implementer overrides only what it needs.
 */
package app.callback;

import cn.org.dalrifen.solterex.course.detail.note.H5EditCourseData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CourseEditCallback {

    default void onCourseEdited(@Nullable H5EditCourseData h5EditCourseData) {
    }



    default void onCancel() {
    }


    /**
     * Static counterparts of the two defaults; each takes the callback as an explicit argument and
     * does nothing.
     */
    final class CourseEditCallbackDefaults {

        public static void onCourseEdited(@NotNull CourseEditCallback courseEditCallback, @Nullable H5EditCourseData h5EditCourseData) {
        }

        public static void onCancel(@NotNull CourseEditCallback courseEditCallback) {
        }
    }
}
