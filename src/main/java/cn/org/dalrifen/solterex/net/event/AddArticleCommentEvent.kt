/*
 * Holds a new comment bean and its article id; as a plain class, its equality is by reference.
 */
package cn.org.dalrifen.solterex.net.event

import cn.org.dalrifen.solterex.engine.bean.CommentNewBean

class AddArticleCommentEvent(val bean: CommentNewBean,val articleId:Long) {
}
