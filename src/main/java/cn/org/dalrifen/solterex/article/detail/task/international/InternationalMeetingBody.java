/*
 * Immutable request body holding a meeting id, a mission type code and a mission type id. It has
 * no getters, and the three values are set once in the constructor.
 */
package cn.org.dalrifen.solterex.article.detail.task.international;

import androidx.annotation.Keep;

import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker;

@Keep
public final class InternationalMeetingBody implements RequestBodyMarker {
    private final long meetingId;
    private final int missionType;
    private final long missionTypeId;

    public InternationalMeetingBody(long meetingId, int missionType, long missionTypeId) {
        this.meetingId = meetingId;
        this.missionType = missionType;
        this.missionTypeId = missionTypeId;
    }
}
