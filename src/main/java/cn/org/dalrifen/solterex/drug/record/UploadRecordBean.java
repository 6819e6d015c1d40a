/*
 * Mutable record of one uploaded item and the element type of the pages UploadRecordListBean
 * holds; its seven nullable fields each have a plain getter and setter that store and return
 * values unchanged.
 */
package cn.org.dalrifen.solterex.drug.record;

import androidx.annotation.Keep;

import org.jetbrains.annotations.Nullable;

@Keep
public final class UploadRecordBean {
    @Nullable
    private String approveCode;

    @Nullable
    private String company;

    /**
     * Kept as a String: this class never parses or validates it, so whatever format was set passes
     * straight through getCreateTime().
     */
    @Nullable
    private String createTime;

    @Nullable
    private String jmNumRemark;

    /**
     * Stored exactly as given; no URL parsing or checking happens here.
     */
    @Nullable
    private String routerUrl;

    @Nullable
    private String showName;

    /**
     * Boxed Integer, so a record with no status gives null from getStatus(); callers must check
     * for null before unboxing it to int.
     */
    @Nullable
    private Integer status;

    @Nullable
    public final String getApproveCode() {
        return approveCode;
    }

    @Nullable
    public final String getCompany() {
        return company;
    }

    @Nullable
    public final String getCreateTime() {
        return createTime;
    }

    @Nullable
    public final String getJmNumRemark() {
        return jmNumRemark;
    }

    @Nullable
    public final String getRouterUrl() {
        return routerUrl;
    }

    @Nullable
    public final String getShowName() {
        return showName;
    }

    @Nullable
    public final Integer getStatus() {
        return status;
    }

    public final void setApproveCode(@Nullable String approveCode) {
        this.approveCode = approveCode;
    }

    public final void setCompany(@Nullable String company) {
        this.company = company;
    }

    public final void setCreateTime(@Nullable String createTime) {
        this.createTime = createTime;
    }

    public final void setJmNumRemark(@Nullable String jmNumRemark) {
        this.jmNumRemark = jmNumRemark;
    }

    public final void setRouterUrl(@Nullable String routerUrl) {
        this.routerUrl = routerUrl;
    }

    public final void setShowName(@Nullable String showName) {
        this.showName = showName;
    }

    public final void setStatus(@Nullable Integer status) {
        this.status = status;
    }
}
