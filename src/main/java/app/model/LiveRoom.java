/*
 * Public-field data record for a live room entry extending SelectableItem, with ids, titles, image
 * and link URLs, status codes, times and durations.
 */
package app.model;

public class LiveRoom extends SelectableItem {

    public String channel;
    public String classifyTitle;
    public String coverPicUrl;
    public long createTime;
    public long id;
    public int liveStatus;
    public long playDuration;
    public String routerUrl;
    public String studioImg;
    public String studioTitle;
    public int subjectType;
    public String title;
    public long totalDuration;
    public long typeId;

    public int vdoType;

    public String linkUrl;
}
