/*
 * Extends ShareBean with course-specific share options: a poster URL, a poster flag that defaults
 * to true, and two WeChat share toggles. Each option has a plain getter, and each except the
 * poster URL has a setter.
 */
package cn.org.dalrifen.solterex.engine.bean;

import org.jetbrains.annotations.Nullable;

public final class CourseShareBean extends ShareBean {

    /**
     * This class has no setter for it, so it stays null unless something outside these methods
     * assigns it.
     */
    @Nullable
    private String shareUrlPoster;
    /**
     * Starts true; setShareUrlPosterYmFlag is the only method here that changes it.
     */
    private boolean shareUrlPosterYmFlag = true;
    private boolean isShareCourseWechatCircle;
    private boolean isShareCourseWechat;

    @Nullable
    public final String getShareUrlPoster() {
        return this.shareUrlPoster;
    }

    public final boolean getShareUrlPosterYmFlag() {
        return this.shareUrlPosterYmFlag;
    }

    public final boolean isShareCourseWechat() {
        return isShareCourseWechat;
    }

    public final boolean isShareCourseWechatCircle() {
        return isShareCourseWechatCircle;
    }

    public final void setShareCourseWechat(boolean share) {
        isShareCourseWechat = share;
    }

    public final void setShareCourseWechatCircle(boolean share) {
        isShareCourseWechatCircle = share;
    }

    public final void setShareUrlPosterYmFlag(boolean flag) {
        this.shareUrlPosterYmFlag = flag;
    }

}
