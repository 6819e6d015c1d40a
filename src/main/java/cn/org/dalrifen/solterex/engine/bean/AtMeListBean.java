/*
 * Plain holder for one mention entry: content id, tempId, image URL, message text, title, a time
 * kept as a string, and a refer list.
 */
package cn.org.dalrifen.solterex.engine.bean;

import java.util.List;

public class AtMeListBean {

    //内容Id
    public long id;

    public long tempId;

    //显示的图片
    public String url;

    //留言内容
    public String brief;

    //标题
    public String title;

    //留言发布时间
    public String time;

    public List<FriendFocusItemBean> refer;

}
