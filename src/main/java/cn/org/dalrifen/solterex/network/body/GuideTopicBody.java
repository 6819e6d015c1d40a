/*
 * Paging request for a topic. The topic id and page size are fixed, while start can be moved with
 * setStart.
 */
package cn.org.dalrifen.solterex.network.body;

public final class GuideTopicBody {
    public int getLimit() {
        return limit;
    }

    private final long topicId;
    private final int limit;
    private int start;

    public GuideTopicBody(long topicId, int start, int limit) {
        this.topicId = topicId;
        this.start = start;
        this.limit = limit;
    }

    /**
     * Uses a page size of 20, so new GuideTopicBody(7, 40) gives topicId 7, start 40 and limit 20.
     */
    public GuideTopicBody(long topicId, int start) {
        this(topicId, start, 20);
    }

    public int getStart() {
        return start;
    }

    public long getTopicId() {
        return topicId;
    }

    public void setStart(int start) {
        this.start = start;
    }
}
