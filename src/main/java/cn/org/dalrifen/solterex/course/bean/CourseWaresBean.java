/*
 * Describes one courseware entry: its id, its courseware URL, and the id, title and type of the
 * classification it belongs to. Every field is a nullable String and there is no explicit
 * constructor, so a new instance starts with all fields null until the setters fill them.
 */
package cn.org.dalrifen.solterex.course.bean;

import org.jetbrains.annotations.Nullable;

public final class CourseWaresBean {
  @Nullable
  private String classifyId;
  @Nullable
  private String classifyTitle;
  /**
   * classifyType is a String, not a number, so any comparison against it must use string values.
   */
  @Nullable
  private String classifyType;
  @Nullable
  private String coursewareUrl;
  @Nullable
  private String id;

  @Nullable
  public final String getClassifyId() {
    return this.classifyId;
  }

  @Nullable
  public final String getClassifyTitle() {
    return this.classifyTitle;
  }

  @Nullable
  public final String getClassifyType() {
    return this.classifyType;
  }

  @Nullable
  public final String getCoursewareUrl() {
    return this.coursewareUrl;
  }

  @Nullable
  public final String getId() {
    return this.id;
  }

  public final void setClassifyId(@Nullable String classifyId) {
    this.classifyId = classifyId;
  }

  public final void setClassifyTitle(@Nullable String classifyTitle) {
    this.classifyTitle = classifyTitle;
  }

  public final void setClassifyType(@Nullable String classifyType) {
    this.classifyType = classifyType;
  }

  public final void setCoursewareUrl(@Nullable String coursewareUrl) {
    this.coursewareUrl = coursewareUrl;
  }

  public final void setId(@Nullable String id) {
    this.id = id;
  }
}
