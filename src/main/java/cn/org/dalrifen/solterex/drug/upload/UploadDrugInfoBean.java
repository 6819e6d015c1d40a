/*
 * Read-only holder of nine nullable String fields. It has getters but no setters and no
 * constructor that assigns them, so no code in this class writes any field. Each getter returns
 * null unless a value was placed in the field some other way.
 */
package cn.org.dalrifen.solterex.drug.upload;

import androidx.annotation.Keep;

import org.jetbrains.annotations.Nullable;

@Keep
public final class UploadDrugInfoBean {

    /**
     * A String here, unlike the Long id held by UploadDrugInstructionBody.
     */
    @Nullable
    private String medId;

    @Nullable
    private String company;

    @Nullable
    private String showName;

    @Nullable
    private String jmNumRemark;

    @Nullable
    private String remark;

    @Nullable
    private String approveCode;

    @Nullable
    private String ruleUrl;

    @Nullable
    private String routerUrl;

    @Nullable
    private String imgUrl;

    @Nullable
    public final String getApproveCode() {
        return approveCode;
    }

    @Nullable
    public final String getCompany() {
        return company;
    }

    @Nullable
    public final String getImgUrl() {
        return imgUrl;
    }

    @Nullable
    public final String getJmNumRemark() {
        return jmNumRemark;
    }

    @Nullable
    public final String getMedId() {
        return medId;
    }

    @Nullable
    public final String getRemark() {
        return remark;
    }

    @Nullable
    public final String getRouterUrl() {
        return routerUrl;
    }

    @Nullable
    public final String getRuleUrl() {
        return ruleUrl;
    }

    @Nullable
    public final String getShowName() {
        return showName;
    }
}
