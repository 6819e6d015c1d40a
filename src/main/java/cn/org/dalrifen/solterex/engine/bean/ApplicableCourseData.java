package cn.org.dalrifen.solterex.engine.bean;

import cn.org.dalrifen.solterex.utils.DSUtils;
import cn.org.dalrifen.solterex.utils.StringUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ApplicableCourseData {
    private int childNum;
    private int costFee;
    @Nullable
    private String coverpicUrl;
    private int fansNum;
    private int fee;
    // 活动详情接口字段
    @Nullable
    private String proName;
    @Nullable
    private List<? extends ProfessionalBaseInfo> proNames;
    @Nullable
    private String proOrg;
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

    /**
     * The unchecked cast only narrows the wildcard type. The list is returned as stored and is not
     * copied.
     */
    @Nullable
    public final List<ProfessionalBaseInfo> getProNames() {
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

    /**
     * vdoType 10 gives proName and proOrg joined with a point, 13 gives the teacher names from
     * proNames, and any other type gives an empty string.
     */
    @Nullable
    public final String getUserInfoStr() {
        // 根据 vdoType 判断
        int i = this.vdoType;
        // The raw List cast passes proNames even when it is null. What that yields depends on
        // StringUtil.
        return i != 10 ? i != 13 ? "" : StringUtil.getTeacherNamesStr((List) this.proNames) : StringUtil.appendStringWithPoint(this.proName, this.proOrg);
    }

    public final int getVdoType() {
        return this.vdoType;
    }

    /**
     * Never null. For vdoType 10 it is the formatted pvNum plus "次学习", for 13 it is e.g. "5 课时"
     * with childNum 5, and otherwise "".
     */
    @NotNull
    public final String getViewLabelStr() {
        String str;
        int i = this.vdoType;
        if (i == 10) {
            return DSUtils.intCount2Str(this.pvNum) + "次学习";
        } else if (i == 13) {
            str = this.childNum + " 课时";
        } else {
            str = "";
        }
        return str;
    }

    public final void setChildNum(int intValue) {
        this.childNum = intValue;
    }

    public final void setCostFee(int intValue) {
        this.costFee = intValue;
    }

    public final void setCoverpicUrl(@Nullable String stringValue) {
        this.coverpicUrl = stringValue;
    }

    public final void setFansNum(int intValue) {
        this.fansNum = intValue;
    }

    public final void setFee(int intValue) {
        this.fee = intValue;
    }

    public final void setProName(@Nullable String stringValue) {
        this.proName = stringValue;
    }

    public final void setProNames(@Nullable List<? extends ProfessionalBaseInfo> listValue) {
        this.proNames = listValue;
    }

    public final void setProOrg(@Nullable String stringValue) {
        this.proOrg = stringValue;
    }

    public final void setPvNum(int intValue) {
        this.pvNum = intValue;
    }

    public final void setRouterUrl(@Nullable String stringValue) {
        this.routerUrl = stringValue;
    }

    public final void setSaleLabel(@Nullable String stringValue) {
        this.saleLabel = stringValue;
    }

    public final void setStudioId(long longValue) {
        this.studioId = longValue;
    }

    public final void setStudioImg(@Nullable String stringValue) {
        this.studioImg = stringValue;
    }

    public final void setStudioIntro(@Nullable String stringValue) {
        this.studioIntro = stringValue;
    }

    public final void setStudioTitle(@Nullable String stringValue) {
        this.studioTitle = stringValue;
    }

    public final void setSubjectNum(int intValue) {
        this.subjectNum = intValue;
    }

    public final void setTitle(@Nullable String stringValue) {
        this.title = stringValue;
    }

    public final void setVdoType(int intValue) {
        this.vdoType = intValue;
    }
}
