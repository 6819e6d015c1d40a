package cn.org.dalrifen.solterex.course.detail;

import org.jetbrains.annotations.Nullable;

/**
 * 打点详情回调
 */
public interface CoursePointDetailCallback {

  //跳转到打点位置回调
  void toProgress(int position, @Nullable String url);

  //查看全部打点回调
  void showPointList();
}
