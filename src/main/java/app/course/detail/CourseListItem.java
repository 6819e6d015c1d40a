/*
 * Mutable course list entry that reports item type 5 through TypedItem and adds derived display
 * checks to plain fields. getSubscriptText picks subscript text from subscriptType.
 * isSubscriptionUpdatable and hasSaleLabel combine subscriptStatus, subscriptType, typeId and
 * saleLabel into yes/no answers; isSubscriptionUpdatable also reads the typeIds collection held by
 * CommentHelper.INSTANCE. StudioCourse extends this class with studio fields.
 */
package app.course.detail;

import app.ui.item.CommentHelper;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CourseListItem implements TypedItem {
    @Nullable
    private String coverUrl;
    @Nullable
    private String customSubscript;
    private boolean jumpToWebTopicChatDetail;
    @Nullable
    private String linkUrl;
    private int price;
    @Nullable
    private String professorHospital;
    @Nullable
    private String professorName;
    private int pv;
    @Nullable
    private String routerUrl;
    @Nullable
    private String saleLabel;
    private int subjectType;
    @Nullable
    private String title;
    private int type;
    private long typeId;
    /**
     * Starts at 2, so both isSubscriptionUpdatable and hasSaleLabel return false until a setter
     * makes it 1.
     */
    private int subscriptStatus = 2;
    /**
     * Starts at 1. That gives the fixed subscript text, and isSubscriptionUpdatable stays false
     * even after subscriptStatus becomes 1.
     */
    private int subscriptType = 1;

    public final void setPv(int pv) {
        this.pv = pv;
    }

    public final void setRouterUrl(@Nullable String routerUrl) {
        this.routerUrl = routerUrl;
    }

    public final void setSaleLabel(@Nullable String saleLabel) {
        this.saleLabel = saleLabel;
    }

    public final void setSubjectType(int subjectType) {
        this.subjectType = subjectType;
    }

    public final void setSubscriptStatus(int subscriptStatus) {
        this.subscriptStatus = subscriptStatus;
    }

    public final void setSubscriptType(int subscriptType) {
        this.subscriptType = subscriptType;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final void setTypeId(long typeId) {
        this.typeId = typeId;
    }

    @Nullable
    public final String getCoverUrl() {
        return this.coverUrl;
    }

    @Nullable
    public final String getCustomSubscript() {
        return this.customSubscript;
    }

    public final boolean isJumpToWebTopicChatDetail() {
        return this.jumpToWebTopicChatDetail;
    }

    @NotNull
    public final String getSubscriptText() {
        // Only type 4 uses customSubscript, with null turned into an empty string so the result is
        // never null. Every other type, including the default 1, returns the fixed literal.
        if (this.subscriptType == 4) {
            String customSubscript = this.customSubscript;
            return customSubscript == null ? "" : customSubscript;
        }
        return "更新";
    }

    @Nullable
    public final String getLinkUrl() {
        return this.linkUrl;
    }

    public final int getPrice() {
        return this.price;
    }

    @Nullable
    public final String getProfessorHospital() {
        return this.professorHospital;
    }

    /**
     * Returns the constant 5 for every instance, StudioCourse included, since it does not override
     * this method.
     */
    @Override // app.course.detail.TypedItem
    public int getItemType() {
        return 5;
    }

    @Nullable
    public final String getProfessorName() {
        return this.professorName;
    }

    public final int getPv() {
        return this.pv;
    }

    @Nullable
    public final String getRouterUrl() {
        return this.routerUrl;
    }

    @Nullable
    public final String getSaleLabel() {
        return this.saleLabel;
    }

    public final int getSubjectType() {
        return this.subjectType;
    }

    public final int getSubscriptStatus() {
        return this.subscriptStatus;
    }

    public final int getSubscriptType() {
        return this.subscriptType;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    public final int getType() {
        return this.type;
    }

    public final long getTypeId() {
        return this.typeId;
    }

    public final boolean isSubscriptionUpdatable() {
        // Returns true only when the status is 1 and the type is neither 1 nor 3. Type 4 is then
        // always true; any other type is true only when typeId is absent from CommentHelper's
        // typeIds. Example: status 1, type 2, typeId 7 gives true unless 7 is in that collection;
        // status 1, type 3 gives false; status 2 gives false for every type.
        if (this.subscriptStatus == 1) {
            int subscriptType = this.subscriptType;
            if (subscriptType != 1 && subscriptType != 3) {
                return subscriptType == 4 || !CommentHelper.INSTANCE.getTypeIds().contains(this.typeId);
            }
            return false;
        }
        return false;
    }

    public final boolean hasSaleLabel() {
        String saleLabel;
        // Returns true only for status 1, type 3 and a saleLabel that is non-null and not blank;
        // the trailing ?: false : true inverts the combined failure test. A label made only of
        // spaces counts as blank and gives false.
        return (this.subscriptStatus != 1 || this.subscriptType != 3 || (saleLabel = this.saleLabel) == null || StringsKt.isBlank(saleLabel)) ? false : true;
    }

    public final void setCoverUrl(@Nullable String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public final void setCustomSubscript(@Nullable String customSubscript) {
        this.customSubscript = customSubscript;
    }

    public final void setJumpToWebTopicChatDetail(boolean jumpToWebTopicChatDetail) {
        this.jumpToWebTopicChatDetail = jumpToWebTopicChatDetail;
    }

    public final void setLinkUrl(@Nullable String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public final void setPrice(int price) {
        this.price = price;
    }

    public final void setProfessorHospital(@Nullable String professorHospital) {
        this.professorHospital = professorHospital;
    }

    public final void setProfessorName(@Nullable String professorName) {
        this.professorName = professorName;
    }
}
