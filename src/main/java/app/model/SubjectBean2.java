/*
 * Public-field subject entry with title, image, start time, studio and subject ids, link URL, fee,
 * liveStatus, subjectType and a jump flag.
 */
package app.model;

/**
 * 直播课程表
 */

public class SubjectBean2 {

    public String subjectTitle;
    public String subjectImg;
    public long startTime;
    public long studioId;
    public long subjectId;
    public boolean jumpToWebTopicChatDetail;
    public String linkUrl;
    public int fee;
    public int liveStatus;
    public int subjectType;
}
