/*
 * Integer codes for manuscript type and review status; ReEditVideoData checks its status against
 * the deleted and rejected codes, and ManuscriptDetailBody sends TYPE_VIDEO.
 */
package cn.org.dalrifen.solterex.ugc.video.publish;

/**
 * Manuscript type and status codes.
 */
public final class ManuscriptStatus {
    public static final int TYPE_VIDEO = 10;

    /**
     * 已经被删除的状态值
     */
    public static final int STATUS_DELETED = -1;

    /**
     * 稿件的初始状态，已提交
     */
    public static final int STATUS_SUBMITTED = 0;

    /**
     * 审核中
     */
    public static final int STATUS_REVIEWING = 2;

    /**
     * 稿件被拒绝
     */
     public static final int STATUS_REJECTED = 3;

    /**
     * 稿件审核通过
     */
    public static final int STATUS_OK = 1;

}
