package cn.org.dalrifen.solterex.engine.bean;

import java.util.List;

/**
 * 文章和视频的评论
 */

public class ArticleVideoCommentBean {


    //精彩评论
    public List<CommentBean> wonderfulComments;

    //评论列表
    public List<CommentBean> normalComments;

    //相关文章
    public List<NewsListItemBean> RelateArticle;
    //排序类型
    public String sortStr;
}
