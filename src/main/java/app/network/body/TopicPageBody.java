/*
 * Paging body for one topic. Limit and topicId are fixed, but start can be changed through
 * setStart.
 */
package app.network.body;

public final class TopicPageBody {

    private final int limit;
    private int start;
    private final long topicId;

    public final int getLimit() {
        return this.limit;
    }

    public final int getStart() {
        return this.start;
    }

    public final long getTopicId() {
        return this.topicId;
    }

    public final void setStart(int start) {
        this.start = start;
    }

    public TopicPageBody(long topicId, int start, int limit) {
        this.topicId = topicId;
        this.start = start;
        this.limit = limit;
    }

    /**
     * This constructor uses a default limit of 20. Example: new TopicPageBody(3, 40) starts at 40
     * with a limit of 20.
     */
    public TopicPageBody(long topicId, int start) {
        this(topicId, start, 20);
    }
}
