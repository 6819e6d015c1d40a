/*
 * Gives each course detail list entry an integer kind through getItemType.
 */
package cn.org.dalrifen.solterex.course.bean;

public interface ICourseDetailItem {

  int getItemType();
}
