/*
 * Mutable request body naming an operation, a content type and a content id. The constructor sets
 * all three, and each can be replaced afterwards through its setter.
 */
package app.network.body;

import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker;

public final class ContentOperateBody implements RequestBodyMarker {


    private int operateType;
    private int contentType;
    private long contentId;

    public final long getContentId() {
        return this.contentId;
    }

    public final void setContentId(long contentId) {
        this.contentId = contentId;
    }

    public final int getContentType() {
        return this.contentType;
    }

    public final void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public final int getOperateType() {
        return this.operateType;
    }

    public final void setOperateType(int operateType) {
        this.operateType = operateType;
    }

    /**
     * The argument order is operateType, contentType, contentId, which differs from the getter
     * order.
     */
    public ContentOperateBody(int operateType, int contentType, long contentId) {
        this.operateType = operateType;
        this.contentType = contentType;
        this.contentId = contentId;
    }
}
