/*
 * Browsing-history entry that pairs a content ID with a content-type code, both fixed at
 * construction and read only through getters.
 */
package app.network.body;

/**
 * 浏览记录请求参数
 */
public final class ContentBody {

    private final long contentId;

    /**
     * 内容类型：0 直播、1 专栏、2 视频、3指南、4 微课
     */
    private final int contentType;

    public ContentBody(long contentId, int contentType) {
        this.contentId = contentId;
        this.contentType = contentType;
    }

    public final long getContentId() {
        return this.contentId;
    }

    public final int getContentType() {
        return this.contentType;
    }

}
