/*
 * A PageResult of CommentData that also carries a total comment count, fixed when it is built. The
 * no-argument PageResult constructor runs implicitly before that.
 */
package cn.org.dalrifen.solterex.ugc.video.detail;

import androidx.annotation.Keep;

import cn.org.dalrifen.solterex.network.kt.PageResult;

@Keep
public final class UgcCommentListData extends PageResult<CommentData> {
    private final int totalComment;

    public UgcCommentListData(int totalComment) {
        this.totalComment = totalComment;
    }

    public final int getTotalComment() {
        return this.totalComment;
    }
}
