/*
 * Request body holding a single class id and tagged with RequestBodyMarker; the id is a primitive
 * long, so it defaults to zero and is never null.
 */
package cn.org.dalrifen.solterex.ksbd.examType;

import androidx.annotation.Keep;

import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker;

@Keep
public final class ExamSubjectBody implements RequestBodyMarker {

    private long ksbClassId;

    public ExamSubjectBody(long ksbClassId) {
        this.ksbClassId = ksbClassId;
    }

    public final long getKsbClassId() {
        return this.ksbClassId;
    }

    public final void setKsbClassId(long ksbClassId) {
        this.ksbClassId = ksbClassId;
    }
}
