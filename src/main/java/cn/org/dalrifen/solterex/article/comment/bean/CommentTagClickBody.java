/*
 * Request body carrying one tag id; with no getter, the private field can be read only
 * reflectively, which @Keep preserves.
 */
package cn.org.dalrifen.solterex.article.comment.bean;

import androidx.annotation.Keep;

import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker;

@Keep
public final class CommentTagClickBody implements RequestBodyMarker {

    /**
     * 标签id
     */
    private final int tagId;

    public CommentTagClickBody(int tagId) {
        this.tagId = tagId;
    }
}
