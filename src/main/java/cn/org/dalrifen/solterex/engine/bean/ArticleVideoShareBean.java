/*
 * Plain holder for the id, title, description and image used when sharing content.
 */
package cn.org.dalrifen.solterex.engine.bean;

public class ArticleVideoShareBean {

    //文章Id
    public long id;

    //分享给好友的标题
    public String title;

    //分享给好友的描述
    public String brief;

    //分享给好友的图片
    public String shareImg;


}
