/*
 * Flat record of public fields describing one content item: numeric ids, several title and image
 * URL strings, long date values, integer type and fee codes, a list of ProfessionalBaseInfo, and a
 * link URL with a flag that chooses a web topic chat page.
 */
package app.model;

import cn.org.dalrifen.solterex.engine.bean.ProfessionalBaseInfo;

import java.util.List;

public class ArticleInfo {
    public long vdoid;
    public String title;
    public String coverpicUrl;

    public long artid;
    public String minpicUrl;
    public String topUrl;
    public String hTitle;
    public String artTitle;
    public long artDate;

    public long studioId;
    public long seriesId;
    public long subjectId;
    public String proOrg;

    public List<ProfessionalBaseInfo> proNames;
    public String content;

    public long date;

    public String summary;

    public int type;
    public String brief;
    public int fee;
    public String shareUrl;
    public int childNum;

    public String linkUrl; //跳转直接直播,话题等链接
    public boolean jumpToWebTopicChatDetail; //是否跳转到 web 话题 聊天页面
    public int subjectType; //课程来源
}
