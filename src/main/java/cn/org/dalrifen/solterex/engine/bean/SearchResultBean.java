/*
 * Holds one search hit as a flat set of public fields covering several content kinds at once; the
 * type code tells the kind, and fields a hit does not carry stay null or zero.
 */
package cn.org.dalrifen.solterex.engine.bean;

import java.util.List;

public class SearchResultBean {
    /**
     * "vdoid" ： 2 这个地方vdoid就是视频ID或者图文可靠uid
     * "type" : 1  这个地方 type 表示数据类型，1.图文 2.视频 3.订列 4.举报活动 。 char
     */
    public long vdoid;
    public int type;
    public String coverpicUrl;
    public String title;
    public String content;
    public int subjectType;
    public long date;
    public long subjectId ; // 直播Id
    public long studioId ;
    public String brief;//视频简介
    public int childNum;
    // 活动、图文
    public int fee;

    public long artDate;

    public String summary;
    public String linkUrl;
    public String topUrl;
    public String shareUrl;
    public String proOrg;
    public String hTitle;
    /**
     * Defaults to null when not filled.
     */
    public List<ProfessionalBaseInfo> proNames;
    public long seriesId;
    public String artTitle;
    public long artid;
    public String minpicUrl;

    /**
     * Flag carried alongside linkUrl, the same pair found in SubjectResultListBean and
     * TodayLiveItemBean.
     */
    public boolean jumpToWebTopicChatDetail;
}
