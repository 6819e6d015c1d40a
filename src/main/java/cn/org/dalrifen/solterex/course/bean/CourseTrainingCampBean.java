/*
 * Holds an image URL and a link URL for a training-camp entry. Both are nullable and stored as
 * given.
 */
package cn.org.dalrifen.solterex.course.bean;

import org.jetbrains.annotations.Nullable;

public final class CourseTrainingCampBean {
  @Nullable
  private String trainingCampImgUrl;
  @Nullable
  private String trainingCampLinkUrl;

  /**
   * Neither argument is checked, so null or empty strings are kept and callers must handle them
   * before loading the image or opening the link.
   */
  public CourseTrainingCampBean(@Nullable String trainingCampImgUrl, @Nullable String trainingCampLinkUrl) {
    this.trainingCampImgUrl = trainingCampImgUrl;
    this.trainingCampLinkUrl = trainingCampLinkUrl;
  }

  @Nullable
  public final String getTrainingCampImgUrl() {
    return this.trainingCampImgUrl;
  }

  @Nullable
  public final String getTrainingCampLinkUrl() {
    return this.trainingCampLinkUrl;
  }

  public final void setTrainingCampImgUrl(@Nullable String trainingCampImgUrl) {
    this.trainingCampImgUrl = trainingCampImgUrl;
  }

  public final void setTrainingCampLinkUrl(@Nullable String trainingCampLinkUrl) {
    this.trainingCampLinkUrl = trainingCampLinkUrl;
  }
}
