/*
 * Receives the outcomes of loading a course detail: course info with its state, items, summary,
 * time, optional auth prompt and last time; chapters; questions; completion or failure; status
 * changes from open-time info; and tab selection, where the index may be null.
 */
package cn.org.dalrifen.solterex.course.detail;

import app.course.detail.CourseDetailState2;
import app.course.detail.CourseSummary;
import app.course.detail.OpenTimeInfo;
import app.course.detail.TypedItem;
import app.network.report.AuthPromptConfig;

import cn.org.dalrifen.solterex.course.bean.CourseInfoData;
import cn.org.dalrifen.solterex.course.bean.CourseQuestionData;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CourseDetailCallback {
    void onCourseInfoLoaded(@NotNull CourseDetailState2 courseDetailState2, @Nullable List<TypedItem> list, @Nullable CourseInfoData courseInfoData, @NotNull CourseSummary courseSummary, long time, @Nullable AuthPromptConfig authPromptConfig, @Nullable Long lastTime);

    void onChaptersLoaded(@NotNull List<TypedItem> list);

    void onLoadComplete();

    void onQuestionsLoaded(@NotNull List<CourseQuestionData> list);

    void onLoadFailed();

    void onStatusChanged(@NotNull OpenTimeInfo openTimeInfo);

    void onTabSelected(@Nullable Integer tabIndex);
}
