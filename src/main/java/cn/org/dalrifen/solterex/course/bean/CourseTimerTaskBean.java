/*
 * Pairs a time value with a points value for a course timer task; both are plain ints with no
 * range checks, so zero or negative values are kept.
 */
package cn.org.dalrifen.solterex.course.bean;

public final class CourseTimerTaskBean {
  private int time;
  private int points;

  public CourseTimerTaskBean(int time, int points) {
    this.time = time;
    this.points = points;
  }

  public final int getPoints() {
    return this.points;
  }

  public final int getTime() {
    return this.time;
  }

  public final void setPoints(int points) {
    this.points = points;
  }

  public final void setTime(int time) {
    this.time = time;
  }
}
