/*
 * Drives a course detail screen: it loads the course through a requester, then assembles share
 * icons, a video player, a video controller, a list adapter and an optional third-party auth
 * prompt from the result. All list rows live in the mutable `items` list, which the adapter
 * receives by reference; comment, reply, note and auth updates edit that list by index and then
 * notify the adapter or ask the view to scroll. Playback permission is a small integer from
 * `getPlayState` (2 while auth is pending, 0 once the video has a position, otherwise the
 * content-limit fallback 0 or 1). It registers on the event bus at construction and expects
 * `loadCourse` first and `release` last; most other methods return early while no course has
 * loaded.
 */
package cn.org.dalrifen.solterex.course.detail

import android.app.Activity
import android.os.Handler
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import analytics.EventTracker
import api.ApiClient
import app.network.report.AuthPromptConfig
import app.network.report.ThirdCompanyAuth
import app.task.AwardTask
import app.task.FloatingPlayerHost
import app.presenter.ApiCallback
import app.database2.DatabaseHelper
import app.note.CommentEvent
import event.CourseRefreshEvent
import app.note.NoteDeleteEvent
import event.NoteEditEvent
import cn.org.dalrifen.solterex.course.bean.CourseDetailItemThirdAuth
import app.course.detail.CourseDetailState2
import app.course.detail.CourseSummary
import app.course.detail.TipTextItem
import app.course.detail.OpenTimeInfo
import app.course.detail.TitleTextItem
import app.course.detail.TypedItem
import app.recommend.AuthLimitDialog
import app.recommend.RecommendDialog
import app.agreement.LoginChecker
import app.player.SmallPlayPlayer
import app.course3.BrightnessPopup
import app.course3.CourseCacheEntity
import app.course3.DelayedAction
import app.device.ApiResponse2
import app.route.Router
import share.ShareChannelManager
import app.model2.ItemCode
import app.model2.RecommendView
import app.model2.ThirdAuthFactory
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.article.comment.CommentInputHelper
import cn.org.dalrifen.solterex.course.bean.CourseDetailArg
import cn.org.dalrifen.solterex.course.bean.CourseDetailItemCatalog
import cn.org.dalrifen.solterex.course.bean.CourseInfoData
import cn.org.dalrifen.solterex.course.bean.CourseQuestionData
import cn.org.dalrifen.solterex.course.detail.assistant.CourseAssistantPopupBody
import cn.org.dalrifen.solterex.course.detail.assistant.CourseAssistantPopupData
import cn.org.dalrifen.solterex.course.detail.evaluate.CourseEvaluateData
import cn.org.dalrifen.solterex.course.detail.note.CourseNoteItemData
import cn.org.dalrifen.solterex.course.detail.note.NoteLikeHelper
import cn.org.dalrifen.solterex.course.suspend.SmallPlayBean
import cn.org.dalrifen.solterex.course.suspend.SmallPlayWindow
import cn.org.dalrifen.solterex.course.suspend.SuspendController
import cn.org.dalrifen.solterex.engine.bean.CommentNewBean
import cn.org.dalrifen.solterex.engine.bean.ReplyComment
import cn.org.dalrifen.solterex.engine.bean.ShareIconBean
import cn.org.dalrifen.solterex.utils.EventBusHelper
import cn.org.dalrifen.solterex.utils.ListUtils
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.TestTypeHelper
import cn.org.dalrifen.solterex.utils.UserSessionHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.doAsync

/**
 * Implements the course detail view contract; `view` supplies context, list scrolling and player
 * state, and `arg` fixes which course (type and typeId) every query and event filter targets.
 */
class CourseDetailPresenterImpl(
        val view: CourseMainView,
        val fragmentManager: FragmentManager,
        val arg: CourseDetailArg,
        val source: String?
) : CourseDetailView {
  /**
   * Set only by a successful course load; comment and note index bookkeeping (`commentTitleIndex`,
   * `noteTitleIndex`) is read from and written back to this object.
   */
  private var courseData: CourseDetailState2? = null
  private var noteAdapter: CourseDetailAdapter? = null
  private var videoPlayer: CatalogDownloadView? = null
  private var videoController: CourseDetailVideoPresenter? = null
  private var trackHelper: CoursePlayTracker? = null
  private var contentLimitHelper: AuthLimitDialog? = null
  /**
   * Either 0 or 1, written by updateContentLimit from the validity of the content-limit dialog,
   * and returned by getPlayState when nothing higher-priority applies.
   */
  private var fallbackPlayState = 0
  private var loading = false
  /**
   * Previous scroll offset, kept so onScrollChanged can pass the view a delta instead of an
   * absolute offset.
   */
  private var lastScrollPosition = 0
  private var thirdAuthManager: RecommendView? = null
  private var shareIcons: ArrayList<ShareIconBean>? = null
  private var moreShareIcons: ArrayList<ShareIconBean>? = null
  /**
   * Number of share channels flagged on the course, counted by buildShareIcons and decremented per
   * share; reaching zero hides the activity badge.
   */
  private var activeCount = 0
  /**
   * Countdown for the evaluation prompt; it is also handed to the player through setTimer, so
   * clearing it must reset both sides.
   */
  private var delayedAction: DelayedAction? = null
  /**
   * Set when the evaluation delay expires in full screen, so the popup waits until the screen
   * becomes visible again.
   */
  private var needsResume = false
  private var brightnessPopup: BrightnessPopup? = null
  private var floatingPlayer: AwardTask? = null
  private var smallPlayId: Long? = null
  /**
   * Same list instance the adapter reads; it is cleared and refilled in place, so every structural
   * edit must be matched by an adapter notification or a view scroll call.
   */
  private var items: MutableList<TypedItem> = ArrayList()
  private val handler = Handler()
  private val questions: ArrayList<CourseQuestionData> = ArrayList()

  /**
   * Registration here is undone only in release, so every instance must be released.
   */
  init {
    EventBusHelper.register(this)
  }

  /**
   * Requester whose callback receives every load result; the callback runs renderCourse, which
   * wires up the player, controller and adapter.
   */
  private val courseRequester = CourseDetailPresenter3(object : CourseDetailCallback {
    override fun onLoadComplete() {
      view.showLoading()
    }

    override fun onStatusChanged(open: OpenTimeInfo) {
      showPlayer()
      view.setCourseStatus(open)
    }

    // When the caller passed a catalog bean, the player is still prepared so that bean can play
    // even without course data; 40 is forwarded unchanged as the load state.
    override fun onLoadFailed() {
      view.setFooterVisible(false)
      if (arg.bean != null) {
        prepareVideo()
        view.showLoadState(40)
      }
    }

    override fun onQuestionsLoaded(list: List<CourseQuestionData>) {
      questions.clear()
      questions.addAll(list)
    }

    override fun onCourseInfoLoaded(cib: CourseDetailState2, list: List<TypedItem>?, data: CourseInfoData?, summary: CourseSummary, serverTime: Long, authData: AuthPromptConfig?, taskId: Long?) {
      // An empty row list or missing info shows the empty state and leaves all previous fields
      // untouched.
      if (list.isNullOrEmpty() || data == null) {
        view.showEmptyState()
        return
      }
      courseData = cib
      // The argument's task id wins when positive; otherwise the server id, or 0 when that is
      // null. Example: arg.taskId 0 and taskId null gives 0; arg.taskId 5 gives 5 whatever the
      // server sends.
      smallPlayId = if (arg.taskId <= 0L) taskId ?: 0L else arg.taskId
      trackHelper = CoursePlayTracker(arg, summary, smallPlayId)
      // The agree callback restarts autoplay with the recomputed play state once the user accepts
      // the third-party auth.
      thirdAuthManager = ThirdAuthFactory.create(view.getMyContext(), RecommendDialog.mapType(arg.type), arg.typeId, serverTime, authData) { onAgreeAction() }

      // Runs before renderCourse so fallbackPlayState is already set when prepareVideo and
      // setPlayMode read getPlayState.
      updateContentLimit()
      renderCourse(cib, list, data, smallPlayId)
      view.setFooterVisible(true)
    }

    private fun onAgreeAction() {
      videoPlayer?.autoPlayWithMode(getPlayState(), arg.bean)
    }

    private fun renderCourse(
            courseState: CourseDetailState2,
            list: List<TypedItem>,
            data: CourseInfoData,
            taskId: Long?
    ) {
      view.hideProgress()
      buildShareIcons(courseState)
      showEvaluatePrompt()
      // True when at least one share channel was flagged by buildShareIcons just above, so that
      // call must come first.
      val hasActivity = activeCount > 0
      var startNow = true
      if (!courseState.isOffline) {
        // prepareVideo returns 2 only when it already started playing the passed bean, so autoplay
        // is skipped here to avoid starting twice.
        startNow = prepareVideo(hasActivity) != 2
        // The player created by prepareVideo is a CourseDetailPresenter, which is what makes this
        // cast hold.
        val player = videoPlayer as CourseDetailPresenter
        player.isOfflineMode = false
        player.courseInfoBridge = courseData!!
        player.setPlayMode(getPlayState())
        player.recorder = trackHelper
        player.videoView.setOuterYimiSubscript(hasActivity)
      }
      videoPlayer?.setTimer(delayedAction)

      // The previous controller, from an earlier load, is released before a reload replaces it.
      videoController?.releaseCommentEvents()
      videoController = CourseDetailVideoPresenter(view, fragmentManager, courseData!!, source, videoPlayer, trackHelper, arg, thirdAuthManager, shareIcons, moreShareIcons,
              //回调
              object : CourseDetailVideoPresenter.CourseDetailCallback {
                override fun onBack() {
                  videoPlayer?.exitFullScreen()
                }

                // A true value locks the player, cancels the evaluation countdown and resumes
                // playback; false leaves full screen through onPlayStateChanged(false).
                override fun setLoading(loading: Boolean) {
                  view.setPlayerLocked(loading)
                  if (loading) {
                    clearDelayedAction()
                    showPlayer()
                  } else {
                    onPlayStateChanged(false)
                  }
                }

                override fun checkContentLimit(isDialog: Boolean): Boolean {
                  return this@CourseDetailPresenterImpl.checkContentLimit(isDialog)
                }

                // Each share uses up one flagged channel; the badge is hidden once the count
                // reaches zero or drops below it.
                override fun onShare() {
                  if (--activeCount <= 0) {
                    videoPlayer?.hideOuterYimiSubscript()
                    view.hideActivityBadge()
                  }
                }
              })

      videoPlayer?.setPlaybackListener(videoController)

      // Refilled in place so the list reference stays the same; a new adapter is then built over
      // it.
      items.clear()
      items.addAll(list)
      noteAdapter = CourseDetailAdapter(view, items, courseData!!, videoController!!, data.accessState)
      // The auth row is only revealed when the manager supplies auth data; a null value is
      // ignored.
      thirdAuthManager?.show({ e: AuthPromptConfig, d: ThirdCompanyAuth? -> if (d != null) authAction(courseState, e, d) }, null)

      // Passing false keeps the shared small-window player; when a matching small window is
      // reattached, autoplay is suppressed and the player is pointed at the catalog that window
      // was playing.
      val smallPlayViewAttached = restoreSmallPlay(false)
      //有小窗播放，不启动播放
      if (smallPlayViewAttached) {
        startNow = false
      }

      view.bindCourseInfo(data, items, noteAdapter!!, hasActivity)
      if (startNow) {
        videoPlayer?.autoPlay(null)
      } else if (smallPlayViewAttached) {
        videoPlayer?.setCurrentVideoId(arg.smallWindowPlayCatalogId)
      }

      // Content limits and tracking are started again, then the award task and assistant popup are
      // requested, each depending on courseData just set.
      onStart()
      startAwardTask(taskId)
      requestAssistantPopup()
    }

    private fun authAction(courseState: CourseDetailState2, config: AuthPromptConfig, auth: ThirdCompanyAuth) {
      // Typed auth goes to its own row index; all other auth uses the general third-party index.
      val index = if (config.isTypedAuth()) courseState.liLaiAuthIndex else courseState.thirdAuthDataIndex
      showThirdAuth(auth, index)
    }

    override fun onChaptersLoaded(noteList: List<TypedItem>) {
      val info = courseData ?: return
      //替换笔记标题之后的数据
      var startIndex = info.noteTitleIndex
      if (startIndex < 0 || startIndex >= items.size) {
        return
      }
      startIndex++
      //清除原有数据
      val size = items.size - startIndex
      items.subList(startIndex, items.size).clear()
      noteAdapter?.notifyItemRangeRemoved(startIndex, size)
      //载入笔记内容
      val insertPosition = items.size
      items.addAll(noteList)
      noteAdapter?.notifyItemRangeInserted(insertPosition, noteList.size)
    }

    override fun onTabSelected(tabIndex: Int?) {
      view.onTabSelectedChanged(tabIndex)
    }

    //准备播放
    fun prepareVideo(hasActivity: Boolean = false): Int {
      // Returns 0 when a player already exists, 1 when one was created without a bean to play, and
      // 2 when it was created and started on arg.bean.
      if (videoPlayer != null) {
        return 0
      }
      //跟踪器不一定有初始化，这里保证一定已经有了
      if (trackHelper == null) {
        trackHelper = CoursePlayTracker(arg)
      }
      // Without course data (the load-failed path) a bare state is built from the argument's type
      // and id; `catalogs` is read here, after construction has finished.
      videoPlayer = CourseDetailPresenter(view, courseData ?: CourseDetailState2(arg.type, arg.typeId), getPlayState(), trackHelper, hasActivity, catalogs)
      val table = arg.bean ?: return 1
      view.showDownloadBar()
      videoPlayer?.autoPlay(table)
      return 2
    }
  })

  /**
   * Filled on a background thread by loadCatalogRecords; the player receives this same list
   * instance when it is created.
   */
  private val catalogs: ArrayList<CourseCatalogSurveyRecord> = ArrayList()

  /**
   * Expandable rows open a survey, others open a question; the chosen label is sent as the click
   * event content.
   */
  override fun onActivityItemClick(ccadi: CourseDetailItem) {
    val eventName: String
    if (ccadi.isExpandable) {
      videoController?.showSurvey(ccadi.catalog)
      eventName = "课程详情页-去参与"
    } else {
      videoController?.showQuestion(ccadi.catalog)
      eventName = "课程详情页-去答题"
    }
    EventTracker.sendConvertedEvent(
            "\$WebClick",
            mapOf("\$element_content" to eventName)
    )
  }

  /**
   * The view decides from the scroll delta whether tabs are enabled, and the result is stored as
   * the loading flag. Example: offset 120 after 100 passes 20; an unchanged offset only
   * repositions the popup.
   */
  override fun onScrollChanged(offset: Int) {
    if (offset != lastScrollPosition) {
      setLoading(view.isTabEnabled(offset - lastScrollPosition))
      lastScrollPosition = offset
    }
    videoController?.updatePopupPosition(offset)
  }

  /**
   * The limit dialog is skipped when the play state is 0, meaning playback is allowed.
   */
  override fun showContentLimit() {
    if (getPlayState() != 0) {
      contentLimitHelper?.showDialog()
    }
  }

  /**
   * 在评论标题之后插入默认项目
   *
   * @return 是否已插入（根据插入点决定）
   */
  fun insertDefaultItem(): Boolean {
    // Inserts a default row right after the comment title unless a comment (type 6) or placeholder
    // (type 7) is already there. Example: commentTitleIndex 3 checks index 4; if the title is the
    // last row, nothing is inserted.
    val info = courseData
    if (info != null) {
      val position = info.commentTitleIndex + 1
      if (position >= 0 && position < items.size) {
        val itemType = items[position].itemType
        if (itemType != 6 && itemType != 7) {
          items.add(position, TitleTextItem())
          view.scrollToPosition(position, 1)
          return true
        }
      }
    }
    return false
  }

  //加载评价
  override fun loadEvaluate() {
    if (LoginChecker.check()) {
      videoController?.showEvaluateDialog()
    }
  }

  /** 为 true 时累加活动数。 */
  fun Boolean?.incrementIfTrue(): Boolean {
    val v = this ?: false
    if (v) activeCount++
    return v
  }

  //拖动进度条
  override fun onSeek(progress: Int, s: String?, l: Long?, integer: Int?) {
    videoPlayer?.seekTo(progress)
    trackHelper?.trackLessonEvent(s, l, integer, "播放进度条")
  }

  @Subscribe
  fun onNoteDeleted(event: NoteDeleteEvent) {
    forEachNote(event.noteId) { i, _ -> removeNoteAt(i) }
  }

  /** 删除指定位置的笔记。 */
  private fun removeNoteAt(position: Int) {
    // Removal and notification use the same index, so the adapter stays aligned with the list.
    items.removeAt(position)
    noteAdapter?.notifyItemRemoved(position)
  }

  override fun checkEvaluatePrompt() {
    showEvaluatePrompt()
  }

  override fun startSmallPlay(player: SmallPlayPlayer?, level: SuspendController): Boolean {
    // Read before reset, because reset clears the small-window state this check depends on.
    val canBackward = level.isInSmallWindow()
    level.reset()
    // Without overlay permission no small window is attempted and false tells the caller to resume
    // normally.
    if (!SmallPlayWindow.canDrawOverlays(view.getMyContext())) {
      return false
    }
    if (canBackward && player != null) {
      val catalog = videoPlayer?.playingCatalog
      val isSuccess = SmallPlayWindow.startSmallPlay(player, SmallPlayBean.create(arg.type,
              arg.typeId, catalog?.classifyId ?: 0L, catalog, smallPlayId))
      if (isSuccess) {
        view.scrollToTop()
        if (catalog != null) {
          trackHelper?.trackLessonClick(catalog)
        }
      }
      return isSuccess
    }
    return false
  }

  @Subscribe
  fun onEventItemUpdated(event: NoteEditEvent) {
    val edited = event.data
    // Only the matching note's fields are overwritten; the row object is kept and just redrawn.
    forEachNote(edited.id) { i, data ->
      data.content = edited.content
      data.contentFormat = edited.contentFormat
      data.imgInfo = edited.imgInfo
      data.status = edited.status
      data.updateTime = edited.updateTime
      noteAdapter?.notifyItemChanged(i)
    }
  }

  override fun getTitle(): String? {
    return courseData?.title
  }

  override fun getPlayPosition(): Int? {
    return videoPlayer?.getPlayType(null)
  }

  override fun showPlayer() {
    // Resumes a paused player, tagging the resume with the detail-view action.
    videoPlayer?.resumeIfPaused(CourseDetailPresenter.ACTION_VIEW_DETAIL)
  }

  override fun onVisibilityChanged(visible: Boolean) {
    // A deferred evaluation popup is shown once on the next visible call; hiding dismisses any
    // open rating popup.
    if (visible) {
      if (needsResume) {
        needsResume = false
        showEvaluatePopup()
      }
    } else {
      brightnessPopup?.dismiss()
    }
    floatingPlayer?.updateVisibility(visible)
  }

  override fun removeComment(position: Int, commentId: Long) {
    // After removal the default row is inserted if the comment list became empty; if none was
    // inserted, the list shrank by one, so the note title index moves up. Example: noteTitleIndex
    // 8 becomes 7.
    val info = courseData ?: return
    val commentPosition = resolvePosition(position, commentId)
    if (commentPosition < 0 || commentPosition >= items.size) {
      return
    }
    items.removeAt(commentPosition)

    view.scrollToPosition(commentPosition, 2)
    if (!adjustItems(1)) {
      info.noteTitleIndex = info.noteTitleIndex - 1
    }
  }

  fun getItemAt(position: Int): TypedItem? {
    return if (ListUtils.isValidIndex(items, position)) items[position] else null
  }

  override fun hasMaterials(): Boolean {
    val info = courseData
    return info != null && !info.courseMaterialsPic.isNullOrEmpty()
  }

  fun resolvePosition(position: Int, commentId: Long): Int {
    // A position of -1 or lower means the caller did not know it, so the row is found by comment
    // id instead.
    return if (position > -1) position else findCommentIndex(commentId)
  }

  override fun isPanelShowing(): Boolean {
    return videoController?.isPanelShowing() ?: false
  }

  override fun checkContentLimit(showDialog: Boolean): Boolean {
    val allowed = canEdit()
    if (!allowed && showDialog) {
      showContentLimit()
    }
    return allowed
  }

  /**
   * Priority order: pending auth gives 2, a video that already has a position gives 0, otherwise
   * the content-limit fallback is returned.
   */
  private fun getPlayState(): Int {
    if (thirdAuthManager?.isPending() == true) {
      return 2
    }
    if (view.getVideoPosition() > 0L) {
      return 0
    }
    return fallbackPlayState
  }

  override fun loadCourse() {
    // Also reloads questions, so a course refresh event refreshes both.
    courseRequester.loadCourseDetail(view, arg.type,
            arg.typeId, arg.videoNodeId, arg.bean?.catalogId, DbCourseTypeFixer.create(arg))
    loadQuestions()
  }

  //传入的是commentId
  fun findCommentIndex(commentId: Long): Int {
    // Linear scan of comment rows (type 6); returns -1 when no comment matches, which getItemAt
    // turns into null.
    for (i in items.indices) {
      val item = items[i]
      if (item.itemType == 6) {
        if ((item as CommentNewBean).commentId == commentId) {
          return i
        }
      }
    }
    return -1
  }

  override fun removeReply(commentId: Long, replyId: Long) {
    val commentPosition = findCommentIndex(commentId)
    val item = getItemAt(commentPosition)
    // An unknown comment id yields null here, so the call does nothing.
    if (item is CommentNewBean) {
      if (CommentInputHelper.deleteReplyComment(replyId, item)) {
        view.scrollToPosition(commentPosition, 3)
      }
    }
  }

  override fun isCatalogPlaying(): Boolean {
    return videoPlayer?.nextCatalog?.playState == 2
  }

  /**
   * 调整评论标题之后的数据
   * @param type  调整项。
   *            1：添加默认项。
   *            2：移除占位项。
   *
   * @return 是否调整成功，如果返回false，则调整点并不在预期位置
   */
  fun adjustItems(type: Int): Boolean {
    // A comment title index of -1 means the course has no comment section, so neither adjustment
    // applies.
    if ((courseData?.commentTitleIndex ?: -1) == -1) {
      return false
    }
    return when (type) {
      1 -> insertDefaultItem()
      2 -> removeFollowingPlaceholder()
      else -> false
    }
  }

  override fun trackShare() {
    trackHelper?.trackLessonInfo()
  }

  //隐藏第三方授权
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onThirdAuthEvent(e: ItemCode) {
    // The event code is used as a list index and is bounds-checked before use.
    val position = e.code
    if (position < 0 || position >= items.size) {
      return
    }
    val item = items[position]
    if (item is CourseDetailItemThirdAuth) {
      item.setShow(false)
      noteAdapter?.notifyItemChanged(position)
    }
  }

  override fun showQuestions() {
    this.videoController?.showQuestionList(questions)
  }

  //延时显示评价弹出框
  private fun showEvaluatePrompt() {
    val info = courseData ?: return
    val evaluateId = info.evaluate?.id ?: 0L
    // Skipped when the course is already evaluated, no delay is configured, or editing is not
    // allowed.
    if (evaluateId > 0L || info.evaluateAlertFullTime <= 0 || !canEdit()) {
      return
    }
    val status = info.courseState
    // Only states 1 and 3 schedule the prompt; a cache row for this user and course marks it as
    // already shown.
    if (status == 1 || status == 3) {
      try {
        val queryForFirst = DatabaseHelper.getInstance().getCachedDao<CourseCacheEntity, Long>(CourseCacheEntity::class.java)
                .queryBuilder()
                .where().eq("uid", DSApplication.userInfo.uid)
                .and().eq("type", info.type).and().eq("typeId", info.id)
                .queryForFirst()
        //已经提示，则跳过
        if (queryForFirst == null) {
          // The cache row is written by showEvaluatePopup, so the prompt is scheduled at most
          // until it has been shown once for this user and course.
          delayedAction = DelayedAction(info.evaluateAlertFullTime) {
            onEvaluateDelayReached()
          }
        }
      } catch (e: Exception) {
        LogUtils.d(e)
      }
    }
  }

  private fun onEvaluateDelayReached() {
    // The timer is cleared first so it cannot fire again; in full screen the popup waits for
    // onVisibilityChanged.
    clearDelayedAction()
    if (isFullScreen()) {
      needsResume = true
      return
    }
    showEvaluatePopup()
  }

  override fun hasEvaluation(): Boolean {
    return courseData?.hasEvaluated() ?: false
  }

  /**
   * 构建分享信息
   */
  private fun buildShareIcons(courseState: CourseDetailState2) {
    // Reset so a reload counts the flags again instead of adding to the old total.
    activeCount = 0
    val shares = ShareChannelManager.builder()
            .reset()
            .setWechat(true, courseState.shareInfo?.isShareCourseWechat.incrementIfTrue())
            .setWechatCircle(!courseState.shareInfo?.shareUrlPoster.isNullOrEmpty(), courseState.shareInfo?.isShareCourseWechatCircle.incrementIfTrue())
            .setCopyLink(true, courseState.shareInfo?.shareUrlPosterYmFlag.incrementIfTrue())
    // Two fixed icons are appended after the channel icons.
    shareIcons = shares.build().icons().also {
      it.add(ShareIconBean.createJobFairIcon())
      it.add(ShareIconBean.createSubscribeIcon())
    }
    // Plain boolean comparisons here leave activeCount untouched, so flags are only counted once.
    moreShareIcons = ShareChannelManager.builder()
            .setWechat(true, courseState.shareInfo?.isShareCourseWechat == true)
            .setCopyLink(true, courseState.shareInfo?.shareUrlPosterYmFlag == true)
            .setWechatCircle(true)
            .enablePlatform6(true)
            .build().icons()
  }

  /**
   * 显示第三方授权
   * @param auth  相关数据及其回调
   * @param position  需要插入的位置
   */
  private fun showThirdAuth(auth: ThirdCompanyAuth, position: Int) {
    // A missing or mismatched index rethrows in debug builds and is silently skipped otherwise.
    if (position == -1) {
      TestTypeHelper.rethrowIfDebug(RuntimeException("课程详情-第三方授权：没有找到插入位置"))
      return
    }
    val item = items[position]
    if (item !is CourseDetailItemThirdAuth) {
      TestTypeHelper.rethrowIfDebug(RuntimeException("课程详情-第三方授权：$item 不是 CourseDetailItemThirdAuth"))
      return
    }
    item.setShow(true)
    // The filter captures the auth data and row index, so clicks on that row are routed to the
    // auth manager.
    noteAdapter?.textFilter = { clicked -> handleAuthClick(clicked, auth, position) }
    noteAdapter?.notifyItemChanged(position)
  }

  //加载笔记
  override fun loadNotes() {
    courseRequester.loadNotes(view, arg.type, arg.typeId)
  }

  override fun addReply(bean: ReplyComment, position: Int, commentId: Long) {
    val replyPosition = resolvePosition(position, commentId)
    val item = getItemAt(replyPosition)
    if (item is CommentNewBean) {
      if (CommentInputHelper.addReplyComment(bean, item)) {
        view.scrollToPosition(replyPosition, 3)
      }
    }
  }

  fun canEdit(): Boolean {
    // Editing is blocked only in play state 1, the content-limited state.
    return getPlayState() != 1
  }

  override fun replay() {
    videoPlayer?.resumeIfPaused(CourseDetailPresenter.ACTION_REPLAY)
  }

  override fun openCatalog(catalog: CourseDetailItemCatalog?) {
    // Falls back to the player's next catalog and does nothing when both are null.
    val target = catalog ?: videoPlayer?.nextCatalog ?: return
    Router.open(target.routerUrl)
  }

  private fun startAwardTask(l: Long?) {
    val taskId = l ?: 0L
    if (taskId != 0L && UserSessionHelper.isLoggedIn()) {
      // Any running task's countdown is paused before it is replaced; a zero id or a logged-out
      // user keeps the old task.
      floatingPlayer?.pauseCountdown()
      floatingPlayer = AwardTask(taskId, view, object : FloatingPlayerHost {
        override fun isActive(): Boolean = view.isActive()
        override fun container(): ViewGroup = view.getContainer()
      }).also { it.fetchIfLoggedIn() }
    }
  }

  override fun updateContentLimit() {
    val info = courseData ?: return
    // State 1 skips the limit entirely; otherwise the dialog is built once and fallbackPlayState
    // becomes 1 only when it reports itself valid.
    if (info.courseState != 1) {
      if (contentLimitHelper == null) {
        val data = info.limitBean
        contentLimitHelper = AuthLimitDialog(view.getMyContext() as Activity, data.watchAuth, data.watchAuthTypeNew, data.identityAuthType,
                data.identityAuth, data.departmentAuthStr, data.departmentMap, data.showDepartmentList)
      }
      val dialog = contentLimitHelper
      fallbackPlayState = if (dialog == null || !dialog.isValid) 0 else 1
      videoPlayer?.setPlayMode(getPlayState())
    }
  }

  fun forEachNote(noteId: Long, function: (Int, CourseNoteItemData) -> Unit) {
    // Scans backward from the last row and stops at the first row that is neither a note nor a
    // tip, so only the trailing note block is searched; the callback runs at most once, and any
    // exception, including one from the callback, is swallowed.
    runCatching {
      for (i in items.lastIndex downTo 0) {
        val item = items[i]
        if (item is CourseNoteItemData) {
          if (noteId == item.id) {
            function(i, item)
            return
          }
        } else if (item !is TipTextItem) {
          return
        }
      }
    }
  }

  override fun setLoading(visible: Boolean) {
    this.loading = visible
  }

  @Subscribe
  fun onCourseRefresh(event: CourseRefreshEvent) {
    // Only refresh events for this same course trigger a reload.
    if (event.type == arg.type && event.typeId == arg.typeId) {
      loadCourse()
    }
  }

  override fun getStatusText(): Int {
    return when (courseData?.courseState) {
      2 -> R.string.txt_course_status_end
      1 -> R.string.txt_course_status_playing
      3 -> R.string.txt_course_status_replay
      else -> R.string.txt_course_status_loading
    }
  }

  override fun loadCatalogs() {
    if (LoginChecker.check()) {
      videoController?.showDownloadPanel()
    }
  }

  override fun updateEvaluate(data: CourseEvaluateData): Boolean {
    val info = courseData
    var eval = false
    if (info != null) {
      // True when there was no evaluation before or its id changed; in that case the cached
      // "prompt shown" row for this course is deleted.
      eval = info.evaluate == null || info.evaluate?.id != data.id
      info.evaluate = data
      if (eval) {
        val dao = DatabaseHelper.getInstance().getCachedDao<CourseCacheEntity, Long>(CourseCacheEntity::class.java)
        try {
          val db = dao.deleteBuilder()
          db.setWhere(db.where().eq("uid", DSApplication.userInfo.uid).and().eq("type", arg.type).and().eq("typeId", arg.typeId))
          LogUtils.info("删除课程评价缓存：" + db.delete())
        } catch (e: Exception) {
          LogUtils.d(e)
        }
      }
    }
    return eval
  }

  fun removeFollowingPlaceholder(): Boolean {
    val info = courseData ?: return false
    //取评论标题的下一条数据
    val nextIndex = info.commentTitleIndex + 1
    // The row right after the comment title is removed only if it is the placeholder (type 7).
    if (nextIndex < 0 || nextIndex >= items.size) {
      return false
    }
    if (items[nextIndex].itemType == 7) {
      items.removeAt(nextIndex)
      view.scrollToPosition(nextIndex, 2)
      return true
    }
    return false
  }

  //加载点赞
  override fun loadLikes() {
    if (LoginChecker.check()) {
      videoController?.refreshComments()
    }
  }

  override fun addComment(bean: CommentNewBean) {
    val info = courseData ?: return
    //移除占位项
    val ifRemoved = adjustItems(2)

    val position = info.commentTitleIndex + 1
    items.add(position, bean)
    view.scrollToPosition(position, 1)

    // Without a removed placeholder the list grew by one, so the note title shifts down. Example:
    // noteTitleIndex 8 becomes 9.
    if (!ifRemoved) {
      info.noteTitleIndex = info.noteTitleIndex + 1
    }
  }

  override fun updateCommentLike(position: Int, commentId: Long, liked: Boolean) {
    val replyPosition = resolvePosition(position, commentId)
    val item = getItemAt(replyPosition)
    if (item is CommentNewBean) {
      if (CommentInputHelper.changeSupportComment(liked, item)) {
        view.scrollToPosition(replyPosition, 3)
      }
    }
  }

  override fun share(shareBean: ShareIconBean, position: Int, function: (() -> Unit)?, function1: ((Int) -> Unit)?) {
    videoController?.showShareDialog(shareBean, position, function, function1)
  }

  private fun requestAssistantPopup() {
    val info = courseData ?: return
    // The popup data is bound to the view's lifecycle and stored on the loaded course when it
    // arrives.
    view.bindLifecycle(ApiClient.getInstance().getContentService().triggerAssistantPopup(CourseAssistantPopupBody(info.id, info.type)))
            .subscribe(object : ApiCallback<ApiResponse2<CourseAssistantPopupData>>(0, view) {
              override fun onSuccess(t: ApiResponse2<CourseAssistantPopupData>) {
                info.assistantPopup = t.body
              }
            })
  }

  fun showEvaluatePopup() {
    // The rating chosen in the popup goes to submitRating; once it is shown, a cache row is saved
    // so showEvaluatePrompt does not schedule it again.
    val popup = BrightnessPopup(view.getMyContext()) { rating: Float ->
      submitRating(rating)
    }
    brightnessPopup = popup
    try {
      popup.showAtLocation(view.getRootView(), Gravity.BOTTOM, 0, 0)
      val info = courseData
      if (info != null) {
        val dao = DatabaseHelper.getInstance().getCachedDao<CourseCacheEntity, Long>(CourseCacheEntity::class.java)
        val entity = CourseCacheEntity()
        entity.userId = DSApplication.userInfo.uid
        entity.type = info.type
        entity.typeId = info.id
        dao.create(entity)
      }
    } catch (e: Exception) {
      LogUtils.d(e)
    }
  }

  override fun onPageLeave(player: SmallPlayPlayer?, level: SuspendController) {
    // Tries the small window first; only if that fails is playback resumed here and the view told
    // whether resuming changed the player's state.
    floatingPlayer?.pauseCountdown()
    val result = startSmallPlay(player, level)
    if (result) {
      return
    }
    val stateBefore = player?.getPlayState()
    showPlayer()
    val stateAfter = player?.getPlayState()
    view.onPlayStateRestored(stateBefore != null && stateBefore != stateAfter)
  }

  override fun restoreSmallPlay(clearShared: Boolean): Boolean {
    // Without a local player nothing can be rebound; a window that does not match this course is
    // closed.
    val player = videoPlayer ?: return false
    val window = SmallPlayWindow.getInstance()
    if (window != null) {
      val p = window.findMatchingPlayer(SmallPlayBean.create(arg.type, arg.typeId, arg.smallWindowPlayCatalogId))
      if (p != null) {
        player.bindPlayer(p)
        window.detachWindow()
        SmallPlayWindow.setInstance(null)
        if (clearShared) {
          SmallPlayWindow.setSharedPlayer(null)
        }
        return true
      }
      SmallPlayWindow.close()
    }
    return false
  }

  override fun isLoading(): Boolean {
    return loading
  }

  private fun clearDelayedAction() {
    // The player's reference is detached before the countdown is cancelled and dropped.
    videoPlayer?.setTimer(null)
    delayedAction?.cancelTimer()
    delayedAction = null
  }

  override fun sendComment(text: String?) {
    videoController?.copyText(text)
  }

  override fun trackActive(activeType: String) {
    trackHelper?.reportActiveType(activeType)
  }

  @Subscribe
  fun onNoteStatusChanged(e: CommentEvent) {
    val controller = videoController ?: return
    //忽略当前数据发出的同步
    if (e.senderHash == controller.hashCode()) {
      return
    }
    forEachNote(e.noteId) { i, data -> applyNoteStatus(e, i, data) }
  }

  /** 把事件中的状态应用到指定笔记条目并刷新列表行。 */
  private fun applyNoteStatus(event: CommentEvent, position: Int, data: CourseNoteItemData) {
    NoteLikeHelper.setLikeState(data, event.status)
    noteAdapter?.notifyItemChanged(position)
  }

  override fun isPlaying(): Boolean {
    return view.getVideoView().isPlaying()
  }

  override fun getComment(position: Int): CommentNewBean {
    return items[position] as CommentNewBean
  }

  override fun onResume() {
    floatingPlayer?.resumeCountdown()
  }

  override fun onStart() {
    updateContentLimit()
    this.trackHelper?.showHintAndStartTimer()
    this.videoController?.handlePendingAction()
  }

  override fun onStop() {
    // Played time is reported only in play states 0 and 1, not while auth is pending.
    if (getPlayState() == 0 || getPlayState() == 1) {
      trackHelper?.stopAndReportPlayedTime()
    }
  }

  override fun onPlayStateChanged(playing: Boolean) {
    // The playing flag is passed straight to setFullScreen, and play state 1 is reported only for
    // true.
    videoPlayer?.setFullScreen(playing)
    if (playing) {
      trackHelper?.reportPlayState(1)
    }
  }

  override fun isLiveAccessible(): Boolean {
    val info = courseData
    // True only for an offline course that is accessible.
    return info != null && info.isOffline && courseData?.isAccessible() == true
  }

  override fun trackProgress(position: Long, duration: Long) {
    trackHelper?.postPlayEvent(getCurrentCatalog(), position, duration)
  }

  override fun getPlayTitle(): String? {
    return videoPlayer?.pausedDescription ?: courseData?.title
  }

  override fun canPlayBack(): Boolean {
    return courseData?.isAccessible() == true && courseData?.isOffline == false
  }

  override fun loadCatalogRecords() {
    // Runs on a background thread; the list is replaced only when the query returns non-null.
    doAsync {
      try {
        val list = CourseCatalogSurveyRecord.queryByCourse(arg.type, arg.typeId)
        if (list != null) {
          catalogs.clear()
          catalogs.addAll(list)
        }
      } catch (e: Throwable) {
        LogUtils.d(e)
      }
    }
  }

  override fun loadTab(tab: Int) {
    courseRequester.loadCatalogProgress(view, tab, arg.type, arg.typeId)
  }

  override fun getResumePlayDuration(): Int {
    return courseData?.resumePlayDuration ?: -1
  }

  override fun release() {
    // Unregisters from the event bus, cancels the evaluation countdown and pending handler
    // messages, and dismisses dialogs, popups and the adapter's web view.
    EventBusHelper.unregister(this)
    clearDelayedAction()
    thirdAuthManager?.release()
    handler.removeCallbacksAndMessages(null)
    contentLimitHelper?.dismiss()
    videoController?.releaseCommentEvents()
    noteAdapter?.releaseWebView()
    brightnessPopup?.dismiss()
  }

  override fun showComments() {
    if (LoginChecker.check()) {
      videoController?.openAllComments(view.getMyContext(), 1)
    }
  }

  override fun getCurrentCatalog(): CourseDetailItemCatalog? {
    return videoPlayer?.nextCatalog
  }

  override fun trackComplete() {
    trackHelper?.reportLessonFinish()
  }

  override fun submitRating(rating: Float) {
    if (LoginChecker.check()) {
      videoController?.showEvaluateDialog(rating)
    }
  }

  override fun hasCurrentCatalog(): Boolean {
    val info = courseData
    // True when the course is not accessible but has a trial-view index of 0 or more.
    return info != null && !info.isAccessible() && (courseData?.firstTrySeeIndex ?: -1) > -1
  }

  override fun isFullScreen(): Boolean {
    return view.isFullScreen()
  }

  override fun getCatalogCount(): Int {
    return courseData?.videoClassifyList?.size ?: 0
  }

  override fun loadQuestions() {
    courseRequester.loadNoteStatus(view, arg.type,
            arg.typeId)
  }

  override fun getCatalogStatus(position: Int): Int? {
    return courseData?.getVideoClassifyIndex(position)
  }

  override fun toggleFavorite() {
    videoController?.toggleFollow(courseData)
  }

  override fun onBottomAction(from: Int) {
    videoController?.onBottomAction(from)
  }

  override fun playTrySee() {
    videoController?.playNext()
  }

  override fun showShare() {
    if (LoginChecker.check()) {
      videoController?.showShareList(1, shareIcons)
    }
  }

  private fun handleAuthClick(view: TextView?, auth: ThirdCompanyAuth, position: Int): Boolean {
    // Only a non-null view can be bound; the manager's result decides whether the click is
    // consumed.
    if (view != null) {
      if (thirdAuthManager?.bindAuthText(view, auth, position) == true) {
        return true
      }
    }
    return false
  }
}
