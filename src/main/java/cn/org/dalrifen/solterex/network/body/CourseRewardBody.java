/*
 * Mutable RequestBody2 naming an operation type, a content type and a content id. The setters let
 * a caller point one instance at another item before sending it.
 */
package cn.org.dalrifen.solterex.network.body;

import cn.org.dalrifen.solterex.network.kt.RequestBody2;

public final class CourseRewardBody implements RequestBody2 {
    /**
     * The trailing comments list the known codes, but neither the constructor nor the setters
     * check them, so any int is accepted.
     */
    private int operateType;//1:点赞 2: 收藏
    private int contentType;//1系列课 2单课 3音频专辑 4视频 5指南 6新闻 7微课盒，8: 单直播
    private long contentId;//内容id

    public CourseRewardBody(int operateType, int contentType, long contentId) {
        this.operateType = operateType;
        this.contentType = contentType;
        this.contentId = contentId;
    }

    public long getContentId() {
        return contentId;
    }

    public int getContentType() {
        return contentType;
    }

    public int getOperateType() {
        return operateType;
    }

    public void setContentId(long contentId) {
        this.contentId = contentId;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setOperateType(int operateType) {
        this.operateType = operateType;
    }
}
