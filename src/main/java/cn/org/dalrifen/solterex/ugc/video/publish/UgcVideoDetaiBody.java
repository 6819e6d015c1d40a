/*
 * Extends the manuscript detail request body with an isUserTopic flag, passing the id to the
 * parent as typeId.
 */
package cn.org.dalrifen.solterex.ugc.video.publish;

import androidx.annotation.Keep;

@Keep
public final class UgcVideoDetaiBody extends ManuscriptDetailBody {
    private final boolean isUserTopic;

    public UgcVideoDetaiBody(long id, boolean isUserTopic) {
        super(id);
        this.isUserTopic = isUserTopic;
    }

    public final boolean isUserTopic() {
        return this.isUserTopic;
    }
}
