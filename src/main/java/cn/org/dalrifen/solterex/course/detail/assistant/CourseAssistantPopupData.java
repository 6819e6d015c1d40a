/*
 * Mutable holder for a show flag, a nullable QR code URL and description, and a total play
 * duration limit. Each field starts at the Java default (false, null, 0) until its setter assigns
 * it, so readers must null-check both strings.
 */
package cn.org.dalrifen.solterex.course.detail.assistant;

import androidx.annotation.Keep;

import org.jetbrains.annotations.Nullable;

@Keep
public final class CourseAssistantPopupData {
    /**
     * 是否需要弹窗
     */
    private boolean show;
    /**
     * 二维码地址
     */
    @Nullable
    private String qrCodeUrl;
    /**
     * 二维码卡片描述
     */
    @Nullable
    private String qrCodeDesc;
    /**
     * 当前总播放时间限制
     */
    private long totalPlayDurationLimit;

    /**
     * Returns null if no description has been set.
     */
    @Nullable
    public final String getQrCodeDesc() {
        return this.qrCodeDesc;
    }

    @Nullable
    public final String getQrCodeUrl() {
        return this.qrCodeUrl;
    }

    public final boolean getShow() {
        return this.show;
    }

    /**
     * Returns 0 if setTotalPlayDurationLimit has never been called.
     */
    public final long getTotalPlayDurationLimit() {
        return this.totalPlayDurationLimit;
    }

    public final void setQrCodeDesc(@Nullable String qrCodeDesc) {
        this.qrCodeDesc = qrCodeDesc;
    }

    public final void setQrCodeUrl(@Nullable String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public final void setShow(boolean show) {
        this.show = show;
    }

    public final void setTotalPlayDurationLimit(long totalPlayDurationLimit) {
        this.totalPlayDurationLimit = totalPlayDurationLimit;
    }
}
