/*
 * Public-field container for one comment page: related articles, wonderful and normal comment
 * lists, a sortStr, a count and two end flags.
 */
package app.model;

import cn.org.dalrifen.solterex.engine.bean.CommentNewBean;
import cn.org.dalrifen.solterex.engine.bean.NewsRelativeBean;

import java.util.List;

public class CommentList {
    /**
     * Both end flags start true and count starts at 0.
     */
    public boolean isHotCommentEnd = true;
    public boolean isNormalCommentEnd = true;
    public String sortStr;
    public int count = 0;
    public List<NewsRelativeBean> relateArticle;
    public List<CommentNewBean> wonderfulComments;
    public List<CommentNewBean> normalComments;

}
