/*
 * Mutable studio listing holding ids, counts, fees, texts, image URLs and a vdoType code that
 * decides how two display strings are built. getProInfoText and getStudyCountText read the fields
 * at call time, branch on vdoType 10 or 13, and return an empty string for every other value.
 * Neither result is cached, so changing vdoType or the fields they read changes the next result.
 * The other members just store and return values unchecked.
 */
package app.model;

import cn.org.dalrifen.solterex.engine.bean.ProfessionalBaseInfo;
import cn.org.dalrifen.solterex.utils.AppTextUtils;
import cn.org.dalrifen.solterex.utils.CommonUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StudioInfo2 {
    private int childNum;
    private int costFee;
    @Nullable
    private String coverpicUrl;
    private int fansNum;
    private int fee;
    @Nullable
    private String proName;
    /**
     * Stored with a wildcard element type; getProNames casts it to List<ProfessionalBaseInfo>,
     * which changes only the static type and returns the same list object passed to setProNames.
     */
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
    /**
     * Only the values 10 and 13 make the two text methods produce text; vdoType starts at 0, which
     * yields empty strings.
     */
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
        // Unchecked cast: no elements are examined or copied here.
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

    public final void setProNames(@Nullable List<? extends ProfessionalBaseInfo> list) {
        this.proNames = list;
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

    public final void setVdoType(int vdoType) {
        this.vdoType = vdoType;
    }

    public final int getVdoType() {
        return this.vdoType;
    }

    @Nullable
    public final String getProInfoText() {
        // Read once into a local so both comparisons test the same value.
        int vdoType = this.vdoType;
        if (vdoType == 13) {
            // For type 13 the professional names list, possibly null, is handed to AppTextUtils as
            // a raw List; proName and proOrg are ignored on this path.
            List list = this.proNames;
            return AppTextUtils.joinProfessionalNames(list);
        }
        // Any type other than 10 or 13 gets an empty string, never null, even though the method is
        // marked Nullable.
        if (vdoType != 10) {
            return "";
        }
        // For type 10 the single proName and proOrg are joined by AppTextUtils.joinWithDot; either
        // may be null when passed, and proNames is ignored.
        return AppTextUtils.joinWithDot(this.proName, this.proOrg);
    }

    @NotNull
    public final String getStudyCountText() {
        // The same vdoType switch as getProInfoText, but type 10 is tested first here; both
        // methods must be changed together to keep the two texts aligned.
        int vdoType = this.vdoType;
        if (vdoType != 10) {
            if (vdoType != 13) {
                return "";
            }
            // Type 13 counts lessons from childNum, so childNum 12 gives "12 课时".
            return this.childNum + " 课时";
        }
        // Type 10 counts views from pvNum, formatted by CommonUtils.formatTenThousand and followed
        // by "次学习"; childNum is not used on this path.
        return CommonUtils.formatTenThousand(this.pvNum) + "次学习";
    }
}
