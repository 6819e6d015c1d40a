/*
 * A recommended-course entry for the course detail list. It holds the cover, title, professor, pv,
 * price and link fields, plus the data that decides its corner label. getItemType returns 5 so a
 * list can tell it apart from other ICourseDetailItem kinds. getLabelText, isShowLabel and
 * isShowSalesLabel read subscriptStatus, subscriptType, customSubscript, saleLabel and typeId. The
 * two label checks never both return true, since isShowLabel rejects subscriptType 3 while
 * isShowSalesLabel requires it.
 */
package cn.org.dalrifen.solterex.course.bean;

import cn.org.dalrifen.solterex.course.CourseConstant;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 课程推荐Data
 */

public class CourseRecommendData implements ICourseDetailItem {

  private String coverUrl;
  private long typeId;
  private int type;
  private int subjectType;
  private String title;

  private String professorName;
  private String professorHospital;
  private int pv;
  private int price;
  private String linkUrl;
  private String routerUrl;

  /**
   * Default 2 makes both isShowLabel and isShowSalesLabel return false until the status is set to
   * 1.
   */
  private int subscriptStatus = 2;
  /**
   * Default 1 is one of the types isShowLabel rejects, so a fresh instance shows no general label
   * even after the status becomes 1.
   */
  private int subscriptType = 1;
  private String customSubscript;
  private String saleLabel;
  private boolean jumpToWebTopicChatDetail;

  @Override
  public int getItemType() {
    // Fixed kind constant that identifies this class among ICourseDetailItem implementations.
    return 5;
  }

  @Nullable
  public final String getCoverUrl() {
    return coverUrl;
  }

  public final void setCoverUrl(@Nullable String coverUrl) {
    this.coverUrl = coverUrl;
  }

  public final long getTypeId() {
    return typeId;
  }

  public final void setTypeId(long typeId) {
    this.typeId = typeId;
  }

  public final int getType() {
    return type;
  }

  public final void setType(int type) {
    this.type = type;
  }

  public final int getSubjectType() {
    return subjectType;
  }

  public final void setSubjectType(int subjectType) {
    this.subjectType = subjectType;
  }

  @Nullable
  public final String getTitle() {
    return title;
  }

  public final void setTitle(@Nullable String title) {
    this.title = title;
  }

  @Nullable
  public final String getProfessorName() {
    return professorName;
  }

  public final void setProfessorName(@Nullable String professorName) {
    this.professorName = professorName;
  }

  @Nullable
  public final String getProfessorHospital() {
    return professorHospital;
  }

  public final void setProfessorHospital(@Nullable String professorHospital) {
    this.professorHospital = professorHospital;
  }

  public final int getPv() {
    return pv;
  }

  public final void setPv(int pv) {
    this.pv = pv;
  }

  public final int getPrice() {
    return price;
  }

  public final void setPrice(int price) {
    this.price = price;
  }

  @Nullable
  public final String getLinkUrl() {
    return linkUrl;
  }

  public final void setLinkUrl(@Nullable String linkUrl) {
    this.linkUrl = linkUrl;
  }

  @Nullable
  public final String getRouterUrl() {
    return routerUrl;
  }

  public final void setRouterUrl(@Nullable String routerUrl) {
    this.routerUrl = routerUrl;
  }

  public final int getSubscriptStatus() {
    return subscriptStatus;
  }

  public final void setSubscriptStatus(int subscriptStatus) {
    this.subscriptStatus = subscriptStatus;
  }

  public final int getSubscriptType() {
    return subscriptType;
  }

  public final void setSubscriptType(int subscriptType) {
    this.subscriptType = subscriptType;
  }

  @Nullable
  public final String getCustomSubscript() {
    return customSubscript;
  }

  public final void setCustomSubscript(@Nullable String customSubscript) {
    this.customSubscript = customSubscript;
  }

  @Nullable
  public final String getSaleLabel() {
    return saleLabel;
  }

  public final void setSaleLabel(@Nullable String saleLabel) {
    this.saleLabel = saleLabel;
  }

  public final boolean getJumpToWebTopicChatDetail() {
    return jumpToWebTopicChatDetail;
  }

  public final void setJumpToWebTopicChatDetail(boolean jumpToWebTopicChatDetail) {
    this.jumpToWebTopicChatDetail = jumpToWebTopicChatDetail;
  }

  //subscriptType 4 shows the custom subscript text
  @NotNull
  public final String getLabelText(){
    // Any subscriptType other than 4 returns the fixed text; with type 4, a null customSubscript
    // becomes an empty string so the @NotNull result holds.
    String text = "更新";
    if (subscriptType == 4){
      text = customSubscript==null?"":customSubscript;
    }
    return text;
  }

  //subscriptStatus 1: label visible; subscriptType 1 and 3 show no label here
  public final boolean isShowLabel(){
    // Type 4 skips the CourseConstant course label lookup. With status 1 and typeId 7 in that set,
    // type 4 gives true but type 2 gives false; with typeId not in the set, type 2 gives true.
    return subscriptStatus==1
        && !(subscriptType == 1
        || subscriptType == 3)
        && (subscriptType == 4 || !CourseConstant.INSTANCE.getCourseLabel().contains(typeId));
  }

  //subscriptType 3 shows the sale label
  public final boolean isShowSalesLabel(){
    // A null, empty or whitespace-only saleLabel hides the sales label even when the status is 1
    // and the type is 3.
    return subscriptStatus==1 && subscriptType == 3 && !(saleLabel == null || StringsKt.isBlank(saleLabel));
  }
}
