/*
 * Request body holding one immutable mission id; with no getter, the private field is reachable
 * only reflectively.
 */
package cn.org.dalrifen.solterex.article.detail.bean;

import androidx.annotation.Keep;

import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker;

@Keep
public final class AwardTaskBody implements RequestBodyMarker {

    /**
     * 奖励任务ID
     */
    private final long missionId;

    public AwardTaskBody(final long missionId) {
        this.missionId = missionId;
    }

}
