/*
 * Holds one live item: status, start time, subject and studio ids, title, image, fee, subject type
 * and jump link fields.
 */
package cn.org.dalrifen.solterex.engine.bean;

public class TodayLiveItemBean {
    public int liveStatus;//0未直播 1直播中 2已结束
    public long startTime;
    public long subjectId;
    public long studioId;
    public String subjectTitle;
    public String subjectImg;
    public int fee;
    public int subjectType;
    public boolean jumpToWebTopicChatDetail;
    public String linkUrl;
}
