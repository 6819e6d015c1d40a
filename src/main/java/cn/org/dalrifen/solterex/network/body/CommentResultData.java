/*
 * Immutable holder of one cid value, set by the constructor and read through getCid.
 */
package cn.org.dalrifen.solterex.network.body;

/**
 * @description:评论接口返回
 */
public final class CommentResultData {
    private final long cid;

    public CommentResultData(long cid) {
        this.cid = cid;
    }

    public long getCid() {
        return cid;
    }
}
