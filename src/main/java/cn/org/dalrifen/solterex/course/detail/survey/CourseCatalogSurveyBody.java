/*
 * Immutable request payload pairing an int type with a long classifyId; the constructor takes type
 * first, so callers passing two numbers must keep that order.
 */
package cn.org.dalrifen.solterex.course.detail.survey;

import androidx.annotation.Keep;

import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker;

@Keep
public final class CourseCatalogSurveyBody implements RequestBodyMarker {

    private final int type;

    /**
     * 课程id
     */
    private final long classifyId;

    public CourseCatalogSurveyBody(int type, long classifyId) {
        this.type = type;
        this.classifyId = classifyId;
    }

    public final long getClassifyId() {
        return classifyId;
    }

    public final int getType() {
        return type;
    }
}
