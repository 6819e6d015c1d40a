/*
 * Plain holder for a channel: id, name, avatar URL, subscriber count, title, description and the
 * largest content id.
 */
package cn.org.dalrifen.solterex.engine.bean;

public class ChannelBean {

    //频道id
    public long catid;

    //频道名
    public String catName;

    //频道头像
    public String headUrl;

    //订阅人数
    public int num;

    //标题
    public String title;

    //描述
    public String brief;

    //最大contentId
    public long maxArtid;

    /**
     * Lists all seven fields, with string values in single quotes.
     */
    @Override
    public String toString() {
        return "ChannelBean{" +
                "catid=" + catid +
                ", catName='" + catName + '\'' +
                ", headUrl='" + headUrl + '\'' +
                ", num=" + num +
                ", title='" + title + '\'' +
                ", brief='" + brief + '\'' +
                ", maxArtid=" + maxArtid +
                '}';
    }
}
