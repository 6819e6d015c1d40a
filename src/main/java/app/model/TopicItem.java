/*
 * Topic summary with ids, a title, a cover image, two counters and a loading flag.
 */
package app.model;

public class TopicItem {
    public long typeId;
    public long topicId;
    public String title;
    public String coverpicUrl;
    public int num;
    public int focus;

    public boolean isLoading;
}
