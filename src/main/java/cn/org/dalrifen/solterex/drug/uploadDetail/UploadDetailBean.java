/*
 * Mutable detail record of one upload with thirteen nullable fields. The scalar fields are copied
 * in and out unchanged by plain setters and getters, while the list of UploadFileBean entries is
 * shared by reference, not copied. Nothing here checks values or keeps fields consistent with one
 * another, so any combination, including all null, is a valid state.
 */
package cn.org.dalrifen.solterex.drug.uploadDetail;

import androidx.annotation.Keep;

import cn.org.dalrifen.solterex.drug.upload.UploadFileBean;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

@Keep
public final class UploadDetailBean {

    @Nullable
    private Long id;

    /**
     * Boxed Integer, as is jmStatus: both come back null when unset, so unboxing either without a
     * null check throws NullPointerException.
     */
    @Nullable
    private Integer status;

    @Nullable
    private String title;

    @Nullable
    private String showName;

    @Nullable
    private String auditFeedback;

    @Nullable
    private Integer jmStatus;

    @Nullable
    private String company;

    @Nullable
    private String approveCode;

    /**
     * authTime, createTime and drugUpdateTime are plain Strings; this class never parses them, so
     * their format is whatever was set.
     */
    @Nullable
    private String authTime;

    @Nullable
    private String createTime;

    @Nullable
    private String drugUpdateTime;

    /**
     * May be null as well as empty; callers must tell the two cases apart before iterating.
     */
    @Nullable
    private ArrayList<UploadFileBean> voucherFile;

    @Nullable
    private String imgUrl;

    @Nullable
    public final String getApproveCode() {
        return approveCode;
    }

    @Nullable
    public final String getAuditFeedback() {
        return auditFeedback;
    }

    @Nullable
    public final String getAuthTime() {
        return authTime;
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
    public final String getDrugUpdateTime() {
        return drugUpdateTime;
    }

    @Nullable
    public final Long getId() {
        return id;
    }

    @Nullable
    public final String getImgUrl() {
        return imgUrl;
    }

    @Nullable
    public final Integer getJmStatus() {
        return jmStatus;
    }

    @Nullable
    public final String getShowName() {
        return showName;
    }

    @Nullable
    public final Integer getStatus() {
        return status;
    }

    @Nullable
    public final String getTitle() {
        return title;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the result
     * changes this bean.
     */
    @Nullable
    public final ArrayList<UploadFileBean> getVoucherFile() {
        return voucherFile;
    }

    public final void setApproveCode(@Nullable String approveCode) {
        this.approveCode = approveCode;
    }

    public final void setAuditFeedback(@Nullable String auditFeedback) {
        this.auditFeedback = auditFeedback;
    }

    public final void setAuthTime(@Nullable String authTime) {
        this.authTime = authTime;
    }

    public final void setCompany(@Nullable String company) {
        this.company = company;
    }

    public final void setCreateTime(@Nullable String createTime) {
        this.createTime = createTime;
    }

    public final void setDrugUpdateTime(@Nullable String drugUpdateTime) {
        this.drugUpdateTime = drugUpdateTime;
    }

    public final void setId(@Nullable Long id) {
        this.id = id;
    }

    public final void setImgUrl(@Nullable String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public final void setJmStatus(@Nullable Integer jmStatus) {
        this.jmStatus = jmStatus;
    }

    public final void setShowName(@Nullable String showName) {
        this.showName = showName;
    }

    public final void setStatus(@Nullable Integer status) {
        this.status = status;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list show up
     * here too.
     */
    public final void setVoucherFile(@Nullable ArrayList<UploadFileBean> voucherFile) {
        this.voucherFile = voucherFile;
    }
}
