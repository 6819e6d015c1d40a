/*
 * Immutable request payload holding a survey id and a classifyId; both are long, so swapped
 * arguments compile silently, and the constructor takes surveyId first.
 */
package cn.org.dalrifen.solterex.course.detail.survey;

import androidx.annotation.Keep;

import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker;

@Keep
public final class SaveAutoPopupedSurveyBody implements RequestBodyMarker {
    private final long surveyId;
    private final long classifyId;

    public SaveAutoPopupedSurveyBody(long surveyId, long classifyId) {
        this.surveyId = surveyId;
        this.classifyId = classifyId;
    }
}
