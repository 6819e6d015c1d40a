/*
 * Final class with an empty body, so it defines no constants or methods.
 */
package cn.org.dalrifen.solterex.course.detail.survey;

public final class CourseSurveyConstants {
}
