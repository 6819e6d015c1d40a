/*
 * Immutable pair of a content id and an int content type, both fixed by the constructor and read
 * back through their getters.
 */
package cn.org.dalrifen.solterex.network.body;

public final class ContentBean {
    private final long contentId;
    private final int contentType;

    public ContentBean(long contentId, int contentType) {
        this.contentId = contentId;
        this.contentType = contentType;
    }

    public long getContentId() {
        return contentId;
    }

    public int getContentType() {
        return contentType;
    }
}
