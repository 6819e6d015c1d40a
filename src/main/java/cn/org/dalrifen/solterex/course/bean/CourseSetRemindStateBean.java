/*
 * Carries one boolean telling whether a remind setting is being made for the first time,
 * changeable after construction.
 */
package cn.org.dalrifen.solterex.course.bean;

public final class CourseSetRemindStateBean {
  private boolean isFirstSet;

  public CourseSetRemindStateBean(boolean isFirstSet) {
    this.isFirstSet = isFirstSet;
  }

  public final boolean isFirstSet() {
    return this.isFirstSet;
  }

  public final void setFirstSet(boolean isFirstSet) {
    this.isFirstSet = isFirstSet;
  }
}
