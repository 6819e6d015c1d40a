/*
 * Mutable data holder that also derives two display strings from vdoType. getUserInfoStr and
 * getViewLabelStr both branch only on 10 and 13: for 10 they use proName, proOrg and pvNum, for 13
 * they use proNames and childNum, and for any other type both give an empty string. The remaining
 * fields are plain values with unchecked setters, so vdoType must be set along with the fields its
 * branch reads.
 */
package cn.org.dalrifen.solterex.engine.bean;

import cn.org.dalrifen.solterex.utils.DSUtils;
import cn.org.dalrifen.solterex.utils.StringUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ApplicableCourseData {
    /**
     * Read only by getViewLabelStr, for vdoType 13.
     */
    private int childNum;
    private int costFee;
    @Nullable
    private String coverpicUrl;
    private int fansNum;
    private int fee;
    // 活动详情接口字段
    @Nullable
    private String proName;
    /**
     * Stored with a wildcard type so setProNames accepts lists of any ProfessionalBaseInfo
     * subtype; only the vdoType 13 branch of getUserInfoStr reads it.
     */
    @Nullable
    private List<? extends ProfessionalBaseInfo> proNames;
    @Nullable
    private String proOrg;
    /**
     * Read only by getViewLabelStr, for vdoType 10.
     */
    private int pvNum;
    @Nullable
    private String routerUrl;
    @Nullable
    private String saleLabel;
    private long studioId;
    @Nullable
    private String studioImg;
    @Nullable
    private String studioIntro;
    @Nullable
    private String studioTitle;
    private int subjectNum;
    @Nullable
    private String title;
    private int vdoType;

    public final int getChildNum() {
        return this.childNum;
    }

    public final int getCostFee() {
        return this.costFee;
    }

    @Nullable
    public final String getCoverpicUrl() {
        return this.coverpicUrl;
    }

    public final int getFansNum() {
        return this.fansNum;
    }

    public final int getFee() {
        return this.fee;
    }

    @Nullable
    public final String getProName() {
        return this.proName;
    }

    @Nullable
    public final List<ProfessionalBaseInfo> getProNames() {
        // Unchecked cast of the stored wildcard list, returning the same list without a copy.
        return (List<ProfessionalBaseInfo>) this.proNames;
    }

    @Nullable
    public final String getProOrg() {
        return this.proOrg;
    }

    public final int getPvNum() {
        return this.pvNum;
    }

    @Nullable
    public final String getRouterUrl() {
        return this.routerUrl;
    }

    @Nullable
    public final String getSaleLabel() {
        return this.saleLabel;
    }

    public final long getStudioId() {
        return this.studioId;
    }

    @Nullable
    public final String getStudioImg() {
        return this.studioImg;
    }

    @Nullable
    public final String getStudioIntro() {
        return this.studioIntro;
    }

    @Nullable
    public final String getStudioTitle() {
        return this.studioTitle;
    }

    public final int getSubjectNum() {
        return this.subjectNum;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    @Nullable
    public final String getUserInfoStr() {
        // 根据 vdoType 判断
        int type = this.vdoType;
        // Nested ternary: vdoType 10 joins proName and proOrg via
        // StringUtil.appendStringWithPoint, 13 passes proNames as a raw List to
        // StringUtil.getTeacherNamesStr, and anything else, such as 5, gives an empty string.
        return type != 10 ? type != 13 ? "" : StringUtil.getTeacherNamesStr((List) this.proNames) : StringUtil.appendStringWithPoint(this.proName, this.proOrg);
    }

    public final int getVdoType() {
        return this.vdoType;
    }

    @NotNull
    public final String getViewLabelStr() {
        String label;
        int type = this.vdoType;
        if (type == 10) {
            // Returns directly for vdoType 10, appending the text suffix to the string
            // DSUtils.intCount2Str makes from pvNum.
            return DSUtils.intCount2Str(this.pvNum) + "次学习";
        } else if (type == 13) {
            // For vdoType 13 the count is joined with a leading space, so childNum 12 gives "12
            // 课时".
            label = this.childNum + " 课时";
        } else {
            // Any other vdoType, including the default 0, gives an empty label, so the result is
            // never null.
            label = "";
        }
        return label;
    }

    public final void setChildNum(int childNum) {
        this.childNum = childNum;
    }

    public final void setCostFee(int costFee) {
        this.costFee = costFee;
    }

    public final void setCoverpicUrl(@Nullable String coverpicUrl) {
        this.coverpicUrl = coverpicUrl;
    }

    public final void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public final void setFee(int fee) {
        this.fee = fee;
    }

    public final void setProName(@Nullable String proName) {
        this.proName = proName;
    }

    public final void setProNames(@Nullable List<? extends ProfessionalBaseInfo> proNames) {
        this.proNames = proNames;
    }

    public final void setProOrg(@Nullable String proOrg) {
        this.proOrg = proOrg;
    }

    public final void setPvNum(int pvNum) {
        this.pvNum = pvNum;
    }

    public final void setRouterUrl(@Nullable String routerUrl) {
        this.routerUrl = routerUrl;
    }

    public final void setSaleLabel(@Nullable String saleLabel) {
        this.saleLabel = saleLabel;
    }

    public final void setStudioId(long studioId) {
        this.studioId = studioId;
    }

    public final void setStudioImg(@Nullable String studioImg) {
        this.studioImg = studioImg;
    }

    public final void setStudioIntro(@Nullable String studioIntro) {
        this.studioIntro = studioIntro;
    }

    public final void setStudioTitle(@Nullable String studioTitle) {
        this.studioTitle = studioTitle;
    }

    public final void setSubjectNum(int subjectNum) {
        this.subjectNum = subjectNum;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

    /**
     * Changing vdoType switches which fields both derived strings read, without touching those
     * fields.
     */
    public final void setVdoType(int vdoType) {
        this.vdoType = vdoType;
    }
}
