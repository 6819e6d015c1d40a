/*
 * Describes a tag span in comment text by tag id, start offset and length. The id is fixed, while
 * start and length can be set, so a span can move or resize without a new object.
 */
package cn.org.dalrifen.solterex.article.comment.bean;

import androidx.annotation.Keep;

@Keep
public final class CommentTagItemBody {

    /**
     * 标签id
     */
    private final int tagId;

    /**
     * 标签开始
     */
    private int start;

    /**
     * 标签长度
     */
    private int length;

    /**
     * No values are checked; for example, start 3 with length 4 marks offsets 3 through 6, and
     * negative or out-of-range values are stored unchanged.
     */
    public CommentTagItemBody(int tagId, int start, int length) {
        this.tagId = tagId;
        this.start = start;
        this.length = length;
    }

    public final int getLength() {
        return length;
    }

    public final int getStart() {
        return start;
    }

    public final int getTagId() {
        return tagId;
    }

    public final void setLength(int length) {
        this.length = length;
    }

    public final void setStart(int start) {
        this.start = start;
    }
}
