/*
 * View contract for the course detail page, combining the base view, comment callbacks, player
 * view and note view interfaces. Loaded data arrives through showSuccessUI together with the
 * adapter that renders the item list. Dialogs, scrolling, point details, remind state and purchase
 * results are handled through the other methods.
 */
package cn.org.dalrifen.solterex.course.detail;

import android.view.View;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.course.bean.CourseInfoData;
import cn.org.dalrifen.solterex.course.bean.CourseOpenData;
import cn.org.dalrifen.solterex.course.bean.ICourseDetailItem;
import cn.org.dalrifen.solterex.course.bean.VideoPointData;
import cn.org.dalrifen.solterex.course.detail.evaluate.CourseEvaluateData;
import cn.org.dalrifen.solterex.course.detail.note.ICourseDetailNote;
import cn.org.dalrifen.solterex.engine.view.IBaseView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 课程详情视图
 */

public interface ICourseDetailView extends IBaseView, ICourseComment, ICourseDetailPlayerView, ICourseDetailNote {

  void showSuccessUI(@NotNull CourseInfoData data, @NotNull List<ICourseDetailItem> itemList, @NotNull CourseDetailAdapter adapter, boolean updateUi);

  @NotNull View getRootView();

  //上下滑动时，刷新指定条目
  void refreshItem(int recommendIndex, int itemCount);

  //刷新收藏
  void refreshCollect(boolean isCollected);

  //回复UI初始化
  void resetReply();

  void showCacheUI();

  void showLimitDialog();

  void showAutoDialog(@NotNull List<CourseCatalogAutoDialogInfo> autoDialogInfoItems);

  void showDialog(boolean b);

  void setScreenshot(boolean canScreenshot);

  void showLandscapeRemind();

  void setResumeWhenBackend(boolean b);

  boolean canScroll(int i);

  void controllerUse2SmallWindowPlay();

  void adapterNotifyData();

  void reportPageTime(boolean isExit);

  void hiddenStatusbarIfFullScreen();

  void smallPlay();

  boolean isStart();

  /**
   * Same signature as onCourseUnopen in CourseDetailModelCallback, so an unopened-course result
   * can be passed straight through.
   */
  void onCourseUnopen(@NotNull CourseOpenData courseOpenData);

  void hideOuterYimiSubscript();

  /**
   * Matches getRemindState in CourseDetailModelCallback; isOpen may be null, and that case must be
   * handled.
   */
  void getRemindState(@Nullable Integer isOpen);

  void setRemindState();

  void courseEvaluate(@NotNull CourseEvaluateData evaluateData);

  void showTips(@NotNull String tips);

  void adjustUI(int tagItemCount);

  void unplay();

  boolean isShowDialog();

  void buySuccess();

  /**
   * Same long type as the surplusTime passed to getCourseDetailSuccess.
   */
  long getSurplusTime();

  void hideAdditionalQuestion();

  void scroll2Position(int position);

  /**
   * May return null when there is no container for the award timing view.
   */
  @Nullable
  ViewGroup getAwardTimingParent();

  void heightChange(int positionExit, int s);

  /**
   * All three arguments are nullable, so the point data, the point id and the position may each be
   * missing.
   */
  void showPointDetail(@Nullable VideoPointData pointDetailModel, @Nullable Long pointID, @Nullable Integer currentPosition);

  void hidePointDetail();
}
