package cn.org.dalrifen.solterex.engine.bean;

/**
 * 文章列表页
 */

public class ArticleListBean {

    //文章id
    public long id;

    //文章标题
    public String title;

    //文章简介
    public String brief;

    //评论条数
    public int commNum;

    //赞条数
    public int zanNum;

    //文章列表页图片
    public String minpicUrl;

    //分享的文章地址
    public String shareUrl;

    //发布时间
    public long time;

    //文章类型
    public int type;

    //是否有红包
    public boolean reward;

    //话题名
    public String topicName;

    //点击跳转地址
    public String target;


}
