/*
 * Immutable request body holding one guide id. It exposes no getter for that id.
 */
package app.network.body;

import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker;

public final class GuideBody implements RequestBodyMarker {

    private final long guideId;

    public GuideBody(long guideId) {
        this.guideId = guideId;
    }
}
