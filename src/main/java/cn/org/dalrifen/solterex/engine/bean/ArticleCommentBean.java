/*
 * Groups two comment lists, related articles and a sort string, with both end flags starting true
 * and the count at 0 until assigned.
 */
package cn.org.dalrifen.solterex.engine.bean;

import java.util.List;

public class ArticleCommentBean {
    public List<CommentNewBean> wonderfulComments;
    public List<CommentNewBean> normalComments;
    public List<NewsRelativeBean> relateArticle;
    public String sortStr;
    // 精彩评论
    public boolean isHotCommentEnd = true;
    // 普通评论
    public boolean isNormalCommentEnd = true;
    // （评论总数）
    public int count = 0;
}
