/*
 * Public-field focus list item: focus flag, count, title, cover URL, topic and type ids, and a
 * loading flag.
 */
package cn.org.dalrifen.solterex.engine.bean;

public class FocusListItemBean {
    public int focus;//0：无关注 1:已关注
    public int num;
    public String title;
    public String coverpicUrl;
    public long topicId;
    public long typeId;

    public boolean isLoading;//是否正在加载关注状态
}
