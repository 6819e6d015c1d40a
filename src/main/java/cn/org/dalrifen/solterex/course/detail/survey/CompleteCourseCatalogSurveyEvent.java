package cn.org.dalrifen.solterex.course.detail.survey;

/**
 * 完成听课后测
 */
public final class CompleteCourseCatalogSurveyEvent {
}
