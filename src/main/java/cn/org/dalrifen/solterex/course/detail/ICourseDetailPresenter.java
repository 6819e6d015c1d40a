/*
 * Presenter contract for the course detail page, adding comment callbacks from ICourseComment and
 * click handling from ICourseDetailClick. It covers loading data, play control including
 * small-window play, and lifecycle hooks the page forwards (onStart, onResume, onPause, onStop,
 * onConfigurationChanged). It also covers remind state, purchase and limit checks, and queries
 * that decide what the page shows.
 */
package cn.org.dalrifen.solterex.course.detail;

import androidx.annotation.StringRes;

import cn.org.dalrifen.solterex.course.bean.CourseDetailItemCatalog;
import cn.org.dalrifen.solterex.course.detail.evaluate.CourseEvaluateData;
import cn.org.dalrifen.solterex.course.suspend.PauseLevelBean;
import cn.org.dalrifen.solterex.player.base.IPlayerControler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 三级详情相关接口
 */

public interface ICourseDetailPresenter extends ICourseComment, ICourseDetailClick {

  //获取课程信息
  void loadData();

  //释放播放器,回调等
  void release();

  //暂停播放
  void pausePlay();

  //切换到小窗播放
  boolean auto2SmallWindowPlay (@Nullable IPlayerControler playerController, @NotNull PauseLevelBean pauseLevelBean);

  //继续小窗播放
  boolean continueSmallWindowPlay (boolean isSmall);

  //继续播放
  void resumePlay (boolean isSmall);

  //跳转到播放进度
  void toProgress (int currentPosition, @Nullable String url, @Nullable Long catalogId, @Nullable Integer shareStatus);

  //跳转到打点详情
  void showPointList();

  //购买成功
  void buySuccess();

  //更新已收藏进度
  void updateCollectedProgress();

  //更新历史记录进度
  void updateHistoryProgress(long position, long duraiton);

  //获取提醒
  void remindState();

  //设置提醒
  void setRemindState(int switchFlag);

  //获取练习题缓存
  void loadCatalogSurveyCache();

  //课程评价点击事件
  boolean courseEvaluate(@NotNull CourseEvaluateData evaluateData);

  //课程交互
  void courseInteractive(@NotNull String data);

  /**
   * Returns a nullable Integer, so null is a separate result from every number and callers must
   * handle it.
   */
  @Nullable
  Integer canPlay();

  //判断当前是否是播放状态
  boolean isPlayerPause();

  //checkLimit
  void checkLimit();

  //checkLimit弹窗
  void showLimitDialog();

  //暂停或者继续播放逻辑
  void onPause(@Nullable IPlayerControler iPlayerControler, @NotNull PauseLevelBean pauseLevelBean);

  /**
   * Pairs with onPause, which takes the player controller and pause level that this method does
   * not receive.
   */
  void onResume();

  //Activity start
  void onStart();

  //Activity stop
  void onStop();

  //横竖屏状态改变回调
  void onConfigurationChanged(boolean isHorizontal);

  //截屏
  boolean canScreenshot();

  //当前是否为全屏
  boolean isFullScreen();

  boolean isShowEvaluate();

  //是否显示课件下载
  boolean isShowDownload();

  boolean isOfflineToast();

  //显示自动化弹框
  void clickAutoDialogConfirm(@NotNull CourseCatalogAutoDialogInfo autoDialogInfo);

  /**
   * Boolean wrapper: null is a third answer besides true and false, and unboxing it directly would
   * throw.
   */
  @Nullable
  Boolean isShowThirdPlay();

  @Nullable
  Boolean isShowTrySee();

  /**
   * Takes an isOpen flag and answers from it.
   */
  boolean isNoLimit(boolean isOpen);

  @Nullable
  String getUnplayTitle();

  /**
   * Maps a position to an anchor index and may return null when there is none.
   */
  @Nullable
  Integer getTargetAnchorIndex(int position);

  //即将播放的目录
  @Nullable
  CourseDetailItemCatalog getPrePlayCatalogData();

  /**
   * Returns an Android string resource id, not text, so it must be resolved through resources
   * before display.
   */
  @StringRes
  int getBuyBtnText();

  /**
   * Nullable key; callers must handle null before using it for storage lookups.
   */
  @Nullable
  String getAdditionalQuestionSpKey();

  int getCatalogNum();

  int getCatalogAnchor();

}
