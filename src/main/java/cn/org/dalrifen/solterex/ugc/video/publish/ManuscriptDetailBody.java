/*
 * Request body that names one manuscript by typeId; its type field is fixed to
 * ManuscriptStatus.TYPE_VIDEO and has no getter or setter.
 */
package cn.org.dalrifen.solterex.ugc.video.publish;

import androidx.annotation.Keep;

import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker;

@Keep
public class ManuscriptDetailBody implements RequestBodyMarker {
    private final int type = ManuscriptStatus.TYPE_VIDEO;
    private final long typeId;

    public ManuscriptDetailBody(long typeId) {
        this.typeId = typeId;
    }

    public final long getTypeId() {
        return typeId;
    }
}
