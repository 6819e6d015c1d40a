/*
 * Holds a single integer remind switch flag, set at construction and changeable through its
 * setter.
 */
package cn.org.dalrifen.solterex.course.bean;

public final class CourseRemindStateBean {
  private int switchFlag;

  public CourseRemindStateBean(int switchFlag) {
    this.switchFlag = switchFlag;
  }

  public final int getSwitchFlag() {
    return switchFlag;
  }

  public final void setSwitchFlag(int switchFlag) {
    this.switchFlag = switchFlag;
  }
}
