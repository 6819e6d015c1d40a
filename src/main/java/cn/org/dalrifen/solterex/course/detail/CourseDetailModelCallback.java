package cn.org.dalrifen.solterex.course.detail;

import cn.org.dalrifen.solterex.course.bean.CourseDetailPoint;
import cn.org.dalrifen.solterex.course.bean.CourseInfoBean;
import cn.org.dalrifen.solterex.course.bean.CourseInfoData;
import cn.org.dalrifen.solterex.course.bean.CourseOpenData;
import cn.org.dalrifen.solterex.course.bean.CourseQuestionData;
import cn.org.dalrifen.solterex.course.bean.ICourseDetailItem;
import cn.org.dalrifen.solterex.subject.limit.bean.ThirdCompanyAuthData;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 课程详情页面网络请求回调
 */
public interface CourseDetailModelCallback {

  //获取课程详情失败
  void getCourseDetailFail();

  //获取课程详情成功
  void getCourseDetailSuccess(@NotNull CourseInfoBean data, @Nullable List<ICourseDetailItem> itemList, @Nullable CourseInfoData courseInfoData, @NotNull CourseDetailPoint detailPoint, long surplusTime, @Nullable ThirdCompanyAuthData thirdCompanyAuthData, @Nullable Long thirdStartTime);

  //获取笔记列表回调
  void refreshNote(@NotNull List<ICourseDetailItem> list);

  //获取问题列表回调
  void getQuestionList(@NotNull List<CourseQuestionData> list);

  //获取提醒状态
  void getRemindState(@Nullable Integer state);

  //设置提醒状态
  void setRemindState();

  //课程未开始回调
  void onCourseUnopen(@NotNull CourseOpenData data);
}
