/*
 * Immutable request payload holding a single survey id, set once in the constructor and exposed
 * through no getter.
 */
package cn.org.dalrifen.solterex.course.detail.survey;

import androidx.annotation.Keep;

import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker;

@Keep
public final class CourseSurveyBody implements RequestBodyMarker {
    /**
     * 问卷id
     */
    private final long surveyId;

    public CourseSurveyBody(long surveyId) {
        this.surveyId = surveyId;
    }
}
