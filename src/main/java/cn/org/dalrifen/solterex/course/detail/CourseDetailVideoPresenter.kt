/*
 * Turns the course-detail video screen's user actions into calls on the view (CourseMainView), the
 * player (CatalogDownloadView), the tracking listener, and the dialogs or activities it opens.
 * Shared state lives in the CourseDetailState2 `cib`: methods read its type, id, catalog list and
 * share info, and write it when a course is unlocked or a favourite toggles. Catalog taps go
 * through handleCatalogClick, which branches on the player's play type. Locked items lead through
 * promptPurchase to a share list whose result either plays the item and uploads a share record, or
 * stores a pending action that handlePendingAction replays later. Payment and redemption both end
 * in onCourseUnlocked, and releaseCommentEvents unregisters the comment event subscriber built in
 * init.
 */
package cn.org.dalrifen.solterex.course.detail

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import api.ApiClient
import app.agreement.LoginChecker
import app.network.body.CollectBody
import app.network.body.VideoPlayBody
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.article.comment.CommentDialogController
import cn.org.dalrifen.solterex.article.comment.CommentEventSubscriber
import cn.org.dalrifen.solterex.component.share.ShareBottomDialogParams
import cn.org.dalrifen.solterex.course.bean.CourseDetailArg
import cn.org.dalrifen.solterex.course.bean.CourseDetailItemCatalog
import cn.org.dalrifen.solterex.course.bean.CourseQuestionData
import cn.org.dalrifen.solterex.course.bean.VideoPointData
import cn.org.dalrifen.solterex.course.detail.evaluate.CourseEvaluateData
import cn.org.dalrifen.solterex.course.detail.note.CourseNoteItemData
import cn.org.dalrifen.solterex.course.detail.note.NoteLikeHelper
import cn.org.dalrifen.solterex.course.detail.survey.CourseSurveyActivity
import cn.org.dalrifen.solterex.course.detail.survey.CourseSurveyParam
import cn.org.dalrifen.solterex.course.suspend.SmallPlayWindow
import cn.org.dalrifen.solterex.course.suspend.SuspendDialog
import cn.org.dalrifen.solterex.drug.upload.PdfDetailActivity
import cn.org.dalrifen.solterex.engine.bean.CommentNewBean
import cn.org.dalrifen.solterex.engine.bean.DownloadPanelInfo
import cn.org.dalrifen.solterex.engine.bean.DownloadVideoBase
import cn.org.dalrifen.solterex.engine.bean.ReplyComment
import cn.org.dalrifen.solterex.engine.bean.ShareBean
import cn.org.dalrifen.solterex.engine.bean.ShareIconBean
import cn.org.dalrifen.solterex.engine.bean.SubjectDetailParams
import cn.org.dalrifen.solterex.engine.bean.TDownloadVideoCatalogTable
import cn.org.dalrifen.solterex.module.photoview.PreviewActivity
import cn.org.dalrifen.solterex.net.commandhelper.Statistics.ShareStatsReporter
import cn.org.dalrifen.solterex.net.event.CourseLabelEvent
import cn.org.dalrifen.solterex.utils.AppTextUtils
import cn.org.dalrifen.solterex.utils.EventBusHelper
import cn.org.dalrifen.solterex.utils.JsonUtils
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.RedemptionCodeDialog
import cn.org.dalrifen.solterex.utils.SubjectDetailLoader
import cn.org.dalrifen.solterex.utils.ToastUtils
import cn.org.dalrifen.solterex.utils.UserSessionHelper
import cn.org.dalrifen.solterex.utils.WebNavigator
import cn.org.dalrifen.solterex.view.activity.AllCommentActivity
import cn.org.dalrifen.solterex.view.activity.BaseActivity
import cn.org.dalrifen.solterex.view.activity.BaseH5Activity
import cn.org.dalrifen.solterex.view.activity.web.NormalWebActivity
import cn.org.dalrifen.solterex.view.customview.PaymentDialogFragment
import cn.org.dalrifen.solterex.view.fragment.DownloadPanelFragment
import app.comment.item.CommentItemHolder
import app.ui.item.ActionPopupWindow
import app.ui.item.CommentHelper
import app.dialog2.DialogHelper
import cn.org.dalrifen.solterex.course.detail.evaluate.CourseEvaluateDialog
import org.greenrobot.eventbus.EventBus
import ext.getString4
import app.color.whenNotEmpty
import app.master.detail.MasterDetailFragment
import app.course.detail.CourseDetailState2
import app.course.detail.CourseListItem
import app.course.detail.CoursewareItem
import app.course.detail.ProfessorInfo
import app.course.detail.VideoTypeParams
import app.model2.RecommendView
import app.presenter.ApiCallback
import event.BalanceRefreshEvent
import app.model.PointsReward
import prefs.PreferenceUtils
import app.recommend.RecommendDialog
import app.device.ApiResponse
import app.device.ApiResponse2
import app.route.Router
import share.ShareBottomDialog
import share.ShareCallback
import share.ShareHelper
import app.note.NoteViewedEvent
import cn.org.dalrifen.solterex.course.detail.note.CourseEditNoteActivity
import cn.org.dalrifen.solterex.course.detail.note.CourseEditNoteParam
import cn.org.dalrifen.solterex.view.activity.launchActivity

/**
 * Presenter for the video part of [CourseDetailActivity].
 * Handles play controls, catalog selection, comments, notes, sharing,
 * download, course evaluation and question panels.
 */
class CourseDetailVideoPresenter(
    private val baseView: CourseMainView,
    private val fragmentManager: FragmentManager,
    private val cib: CourseDetailState2,
    private var tipText: String?,
    private val player: CatalogDownloadView?,
    private val listener: CoursePlayTracker?,
    private val arg: CourseDetailArg,
    private val jumpListener: RecommendView?,
    private val shareIcons: ArrayList<ShareIconBean>?,
    private val extraShareIcons: ArrayList<ShareIconBean>? = null,
    private val callback: CourseDetailCallback,
) {
    /**
     * Each assignment also copies the value into commentPanel.replyCount. The initial 0 does not
     * go through the setter, which is why init copies it once after building the panel.
     */
    var playPosition: Int = 0
        set(value) { field = value; commentPanel.replyCount = value }
    /**
     * Built on the first showTipDialog call and reused by later calls.
     */
    private var bottomDialog: AlertDialog? = null
    /**
     * Created once by showNoteInput and reused. Its code is refreshed from tipText before each
     * show.
     */
    private var inputDialog: RedemptionCodeDialog? = null
    /**
     * Built on the first showDownloadPanel call and reused afterwards. Only its currentPos is
     * recomputed on each later call.
     */
    private var downloadPanelInfo: DownloadPanelInfo? = null
    /**
     * Set while the catalog popup is on screen and cleared by its dismiss listener, so
     * isPanelShowing and updatePopupPosition only see a live popup.
     */
    private var catalogPopup: CourseCatalogPopup? = null
    /**
     * Holds at most one deferred catalog action. setPendingAction overwrites it and
     * handlePendingAction consumes it.
     */
    private var pendingAction: CourseCatalogEntry? = null
    /**
     * Taken from the view at construction. showNoteInput, onWebClick and showShareDialog cast it
     * to BaseActivity or Activity, so it is expected to be an activity.
     */
    private val context: Context = baseView.myContext
    private val noteHolder by lazy { NoteLikeHelper(baseView) }
    /**
     * Comment dialog for this course, keyed by the comment type derived from cib.type and by
     * cib.id.
     */
    val commentPanel: CommentDialogController
    /**
     * Subscriber for comment events on the same course. It is keyed by this presenter's hashCode,
     * the same key onNoteLikeClick passes to noteHolder.
     */
    private val replyPanel: CommentEventSubscriber
    /**
     * Replaced on every showShareDialog call so that it carries that call's callbacks.
     */
    private var shareDialog: ShareHelper?=null

    /**
     * Actions handed to comment item holders. Reads and updates go to baseView, and blocking
     * follows isRestricted, so an offline tap also shows the offline toast.
     */
    val commentListener: CommentItemHolder.CommentActions

    /**
     * Host-side hooks. A false result from checkContentLimit makes copyText stop, and makes
     * canShare report true.
     */
    interface CourseDetailCallback {
        fun onBack()
        fun setLoading(loading: Boolean)
        fun checkContentLimit(isDialog: Boolean = true): Boolean
        fun onShare()
    }

    init {
        // Both the dialog controller and the event subscriber get this key, so they address the
        // same comment thread.
        val typeKey = CommentHelper.commentType(cib.type)
        val commentDialogCallback = object : CommentDialogController.CommentDialogCallback {
            override fun setSendEnabled(enabled: Boolean) {}
            override fun onCommentSent(success: Boolean, response: Int, @StringRes msgResId: Int) {
                // A toast appears only when the response code is 0. Any other response gives no
                // feedback here.
                if (response == 0) baseView.showToast(msgResId)
            }
            override fun onCommentAdded(bean: CommentNewBean) { baseView.addComment(bean) }
            // Events from the dialog carry list positions, so they pass an index and -1 for the
            // comment id. The subscriber below does the reverse: -1 for the index and the id
            // instead.
            override fun onReplyAdded(bean: ReplyComment, commentIndex: Int) { baseView.addReply(bean, commentIndex, -1L) }
            override fun onReplyRemoved(commentIndex: Int, replyIndex: Int) { baseView.updateProgress(commentIndex, replyIndex) }
            override fun onRefresh() { baseView.refreshTabs() }
        }
        commentPanel = CommentDialogController(context, fragmentManager, typeKey, cib.id, false, commentDialogCallback)
        commentPanel.replyCount = playPosition
        commentListener = object : CommentItemHolder.CommentActions {
            override fun getComment(commentPosition: Int): CommentNewBean = baseView.getComment(commentPosition)
            override fun isBlocked(): Boolean = isRestricted()
            override fun onPraiseChanged(position: Int, commentId: Long, isPraise: Boolean) {
                baseView.updateCommentLike(position, commentId, isPraise)
            }
            override fun onPraised(position: Int, commentId: Long) { baseView.removeComment(position, commentId) }
        }
        // Events from this subscriber carry ids rather than list positions, so each forward passes
        // -1 wherever baseView also accepts a position.
        replyPanel = CommentEventSubscriber(hashCode(),
            typeKey, cib.id, object : CommentEventSubscriber.CommentEventListener{
                override fun onCommentAdded(bean: CommentNewBean) { baseView.addComment(bean) }
                override fun onReplyAdded(commentId: Long, bean: ReplyComment) { baseView.addReply(bean, -1, commentId) }
                override fun onReplyFlagChanged(
                    commentId: Long,
                    replyId: Long,
                    flag: Int
                ) {

                }

                override fun onReplyUpdated(commentId: Long, bean: ReplyComment) {

                }

                override fun onCommentDeleted(commentId: Long) { baseView.removeComment(-1, commentId) }
                override fun onReplyUpdatedWithSequence(missingId: Long, replyStart: Long) { baseView.removeReply(missingId, replyStart) }
                override fun onPraiseChanged(missingId: Long, isPraise: Boolean) { baseView.updateCommentLike(-1, missingId, isPraise) }
            })
    }

    /** Refreshes the page after the course has been unlocked or paid. */
    private fun onCourseUnlocked() {
        // courseState is set to 1 and the download bar is shown before playback restarts, so the
        // code that follows sees the unlocked state.
        cib.courseState = 1
        baseView.showDownloadBar()
        val list = cib.videoClassifyList
        if (!list.isNullOrEmpty()) {
            for (catalog in list) {
                // Each catalog is flagged through setShared before the tabs redraw. The redraw is
                // skipped when there are no catalogs.
                catalog.setShared()
            }
            baseView.refreshTabs()
        }
        // If the player can resume a paused video, that wins and nothing else runs. Otherwise the
        // first catalog is clicked with action 3, which skips the router branch in playDataSource.
        if (player?.resumeIfPaused(3) == true) return
        if (!list.isNullOrEmpty()) {
            handleCatalogClick(list[0], 0, 3)
            return
        }
        // With no catalogs and no third-party flag, a toast is shown. Third-party courses end
        // silently.
        if (!cib.isThirdFlag) {
            baseView.showToast(2131755275)
        }
    }

    //--- Pending Action ---

    fun setPendingAction(data: CourseDetailItemCatalog?,
                                 callback: (() -> Unit)? = null,
                                 flag: Int = 0) {
        // Replaces any earlier pending action. Flag 1 comes from onPurchaseRetry, and flag 0 comes
        // from showCatalogDialog's share callback.
        pendingAction = CourseCatalogEntry(data, callback, flag)
    }

    /** Trigger a pending catalog action (called after auth login returns). */
    fun handlePendingAction() {
        // The field is cleared before acting, so a repeated call cannot replay the same action. An
        // entry whose catalog is null is simply dropped.
        val action = pendingAction
        pendingAction = null
        if (action?.catalog == null) return
        val data = action.catalog
        if (action.flags == 1) {
            // The catalog is selected only when the player's videoTypeId matches its
            // videoTypeId; otherwise the caller's callback runs instead.
            if (player?.videoTypeId == data.videoTypeId) playCatalog(data)
            else action.callback?.invoke()
            // The share record is uploaded in both branches. This mirrors onPurchaseConfirmed.
            requestPlayRecord(data)
        } else {
            // A flag-0 action plays the catalog and uploads the record, as showCatalogDialog's
            // confirm path does.
            playAndRecord(data)
        }
    }

    //--- Catalog / Share ---

    fun showShareDialog(
        shareBean: ShareIconBean, subType: Int,
        actionCallback: (() -> Unit)? = null,
        refreshCallback: ((Int) -> Unit)? = null
    ) {
        // A subscript state of 1 is reset to 0 before the host's onShare runs, so the host is
        // notified only once per icon bean.
        if (shareBean.subscriptState == 1) {
            shareBean.subscriptState = 0
            this.callback.onShare()
        }
        // The share helper is rebuilt on each call with this call's callbacks; if shareInfo is
        // null it stays null and the icon click does nothing.
        shareDialog=null
        if(shareDialog==null){
            val info=cib.shareInfo
            if (info != null) {
                // The context cast gives null when the context is not an Activity. ShareBean
                // copies the title, brief, image and URL, then the extra fields from shareInfo.
                shareDialog=ShareHelper(baseView.myContext as? Activity,
                    ShareBean(info.shareTitle,info.shareBrief,info.shareImg,info.shareUrl).also {
                        it.userName=info.userName
                        it.webpageUrl=info.webpageUrl
                        it.hdImageUrl=info.hdImageUrl
                        it.path=info.path
                        it.miniprogramType=info.miniprogramType
                        it.withShareTicket=info.withShareTicket
                    },
                    object : ShareCallback() {
                        override fun playSetting() {
                            // Opens the suspend settings dialog with argument 1 under the tag
                            // "play_setting".
                            SuspendDialog.newInstance(1)
                                .show(fragmentManager,"play_setting")
                        }

                        override fun smallPlay() {
                            // After the overlay permission request, the view's back handler runs
                            // to leave the page for the small window.
                            SmallPlayWindow.requireOverlayPermission(baseView.myContext as? Activity){
                                baseView.onBackClicked()
                            }
                        }

                        override fun onClickPoster() {
                            // The host's onBack runs first. The poster URL is then opened in an H5
                            // page, and it may be null when shareInfo changed meanwhile.
                            this@CourseDetailVideoPresenter.callback.onBack()
                            val url = cib.shareInfo?.shareUrlPoster
                            BaseH5Activity.openWithDefaults(
                                context, context.getString(R.string.course_detail_5), url
                            )
                        }

                        // Reports the share channel first. For channel 14 or 16, only
                        // refreshCallback can run; for any other id, actionCallback runs. The
                        // method returns true whatever happens. Example: id 14 with no
                        // refreshCallback runs neither callback.
                        override fun onShareSuccess(id: Int): Boolean {
                            listener?.reportLessonResult(id, subType)
                            val dispatched=dispatchShareResult(id, refreshCallback)
                            if (!dispatched) {
                                actionCallback?.invoke()
                            }
                            return true
                        }

                        fun onShareDismissed(type: Int) {
                            this@CourseDetailVideoPresenter.callback.onBack()
                        }
                    }
                )
            }
        }
        shareDialog?.handleIconClick(shareBean)
    }

    fun showSharePopup(action: (() -> Unit)? = null): PopupWindow? {
        // Passes the constructor's shareIcons and the caller's action, and returns whatever popup
        // the view shows (possibly null).
        return baseView.showFullScreenShare(shareIcons, 2, 1, action, null)
    }

    /**
     * The result depends only on the channel, not on the callback. Example: 16 with a null
     * callback returns true and runs nothing; 5 returns false.
     */
    private fun dispatchShareResult(shareType: Int, callback: ((Int) -> Unit)?): Boolean {
        val isShareType = (shareType == SHARE_TYPE_WECHAT || shareType == SHARE_TYPE_COPY_LINK)
        if ((isShareType) && callback != null) {
            callback.invoke(shareType)
        }
        return isShareType
    }

    fun requestPlayRecord(data: CourseDetailItemCatalog?) {
        // A null catalog still uploads a record, with videoTypeId and videoType both 0. The second
        // parameter is always 2 here.
        val upload = ApiClient.getInstance().getContentService().insertCourseShareRecord(
            VideoTypeParams(arg.typeId, 2, data?.videoTypeId ?: 0L, data?.videoType ?: 0)
        )
        // The upload is tied to the view's lifecycle. Its result is only logged through
        // ResultLogCallback.
        baseView.bindLifecycle(upload).subscribe(ResultLogCallback(baseView))
    }

    //--- Download Operations ---

    fun buildDownloadPanelInfo(): DownloadPanelInfo {
        // Builds one download row per catalog, all sharing the course cover, course id and current
        // uid. totalNum is the catalog count, or 0 with an empty list when the course has no
        // catalogs.
        val panelInfo = DownloadPanelInfo()
        panelInfo.type = CommentHelper.downloadType(cib.type)
        val catalogs = cib.videoClassifyList
        val baseInfo = DownloadVideoBase()
        baseInfo.typeId = cib.id
        baseInfo.title = cib.title
        baseInfo.coverpicUrl = cib.coverUrl
        baseInfo.totalNum = catalogs?.size ?: 0
        baseInfo.des = cib.downloadDes
        panelInfo.baseInfo = baseInfo
        panelInfo.list = ArrayList()
        catalogs?.forEachIndexed { index, catalog ->
            val downloadEntity = TDownloadVideoCatalogTable()
            downloadEntity.coverpicUrl = cib.coverUrl
            // The raw catalog size is turned into display text here. Duration is only widened to
            // Long.
            downloadEntity.fileSize = AppTextUtils.formatMegabytes(context, catalog.fileSize)
            downloadEntity.duration = catalog.duration.toLong()
            downloadEntity.isWatch = catalog.isTrySee
            // Every row is marked paid and gets the panel's download type.
            downloadEntity.isPay = true
            downloadEntity.typeId = cib.id
            downloadEntity.catalogId = catalog.classifyId.toString()
            downloadEntity.title = catalog.title
            downloadEntity.downUrl = catalog.playUrl
            downloadEntity.uid = DSApplication.userInfo.uid
            downloadEntity.presenter = catalog.professor?.professorName
            downloadEntity.hospital = catalog.professor?.professorHospital
            // The row's order text is produced from its zero-based list index.
            downloadEntity.oderNum = AppTextUtils.formatOneBased(index)
            downloadEntity.type = panelInfo.type
            panelInfo.list.add(downloadEntity)
        }
        return panelInfo
    }

    //--- Evaluation ---

    fun showEvaluateDialog(score: Float = 0.0f) {
        // A score of -1 bypasses the offline check and its toast. Any other score opens the dialog
        // only when online. An existing evaluation is reused; otherwise a new one is built with
        // the score truncated, so 4.7 becomes 4.
        if (score == -1f || !isRestricted()) {
            val evaluate = cib.evaluate ?: CourseEvaluateData(
                arg.type,
                arg.typeId,
                0L, score.toInt(), null
            )
            // Loading is turned on before the dialog shows and off again in its dismiss hook. Each
            // open is thus paired with one close.
            callback.setLoading(true)
            CourseEvaluateDialog.newInstance(evaluate).apply {
                this.evaluateSuccess = {
                    baseView.showEvaluation(it)
                }
                this.dismiss = {
                    this@CourseDetailVideoPresenter.callback.setLoading(false)
                }
            }.showAllowingStateLoss(fragmentManager, "evaluate_dialog")
        }
    }

    /**
     * Adds the player's elapsed seconds only when the catalog is the player's nextCatalog.
     * Example: totalPlayDuration 120 with 45 elapsed gives 165 for that catalog, and 120 for any
     * other.
     */
    fun getPlayDuration(data: CourseDetailItemCatalog): Long {
        val finished = player?.nextCatalog == data
        val currentProgress = if (finished) listener?.getElapsedSeconds() ?: 0 else 0
        return data.totalPlayDuration + currentProgress
    }

    /**
     * Opens the redemption code dialog, building it on first use. A successful exchange goes
     * through onCourseUnlocked, the same path as a completed payment.
     */
    fun showNoteInput() {
        if (inputDialog == null) {
            val activity = context as BaseActivity
            val g1 = arg.type
            val l = cib.id
            inputDialog = RedemptionCodeDialog(
                activity, g1, l,
                object : RedemptionCodeDialog.ExchangeCallback {
                    override fun onExchanged() {
                        onCourseUnlocked()
                    }
                })
        }
        // A non-empty tipText is pushed into the dialog before each show, so a reused dialog gets
        // the latest code.
        if (!tipText.isNullOrEmpty()) {
            inputDialog?.setCode(tipText!!)
        }
        inputDialog?.show()
    }

    /**
     * Doubles as the offline guard for most actions. When it returns true it has already shown the
     * offline toast, so callers do not show another.
     */
    fun isRestricted(): Boolean {
        val restricted = cib.isOffline
        if (restricted) {
            baseView.showToast(R.string.network_offline)
        }
        return restricted
    }

    fun playDataSource(
        player: CatalogDownloadView,
        data: CourseDetailItemCatalog,
        source: Int, type: Int
    ) {
        // The title cover is shown for every action. Actions 0, 1, 2 and 6 also track the click
        // and open the catalog's router URL.
        player.showTitleCover(data, source)
        if (type == 0 || type == 1
            || type == 2 || type == 6
        ) {
            listener?.trackLessonClick(data)
            Router.open(data.routerUrl)
        }
        // Passes isPlay true, so this path reports play-complete statistics as well as the viewed
        // event.
        reportWatch(data, true)
    }

    fun playCatalog(targetData: CourseDetailItemCatalog?) {
        // A null catalog is passed on to the player unchanged.
        player?.setSelectedCatalog(targetData)
    }

    /**
     * Gates are checked in order: login, question route present, optional academic authentication,
     * then watch time. Each failing gate toasts or opens a dialog, reports the reason when one
     * applies, and stops.
     */
    fun showQuestion(catalog: CourseDetailItemCatalog) {
        if (!LoginChecker.checkLogin()) return
        listener?.reportQuestionDetail(catalog)
        val page: String? = catalog.questionInfo?.routerUrl
        val context: Context = baseView.myContext
        if (page != null && page.isNotEmpty()) {
            if (cib.questionNeedAuth) { // 需要学术认证
                if(UserSessionHelper.isAuthExpired()){ // 已提交认证申请
                    ToastUtils.showResToastAt(context, R.string.course_detail_8)
                    listener?.reportQuestionLimit(catalog,"认证审核中")
                    return
                }
                if (!UserSessionHelper.isAuthenticated()) {
                    // Both dialog buttons only report the chosen label. Any navigation to
                    // authentication is left to DialogHelper.
                    DialogHelper.showAuthDialog(
                        context as? Activity,
                        object : DialogHelper.DialogCallback() {
                            fun report(msg:String){
                                listener?.reportQuestionHandle(catalog, msg)
                            }

                            override fun onLeftClick(di: DialogInterface?) {
                                report("取消")
                            }

                            override fun onRightClick(di: DialogInterface?) {
                                report("去认证")
                            }
                        })
                    listener?.reportQuestionLimit(catalog,"未完成认证")
                    return
                }
            }
            // The threshold is compared against getPlayDuration, which counts seconds, and below
            // it is divided by 60 for the toast, so it holds seconds despite its name.
            val minute = catalog.questionNeedWatchTime.toInt()
            val duration = getPlayDuration(catalog)
            if (duration >= minute) {
                Router.open(page)
            } else {
                // Rounds the threshold up to whole minutes. Example: 150 gives 2 plus 1, so 3; 120
                // gives exactly 2; 30 gives 0 plus 1, so 1.
                val minutes = (minute / 60) + if ((minute % 60) == 0) 0 else 1
                // Keeps the toast from ever asking for less than one minute.
                val needed = if (minutes < 1) 1 else minutes
                val message = context.resources.getString(R.string.course_question_tip_fmt, needed)
                ToastUtils.showTextAtWithFlag(context, message)
                listener?.reportQuestionLimit(catalog,"观看进度不足30%")
            }
        } else {
            ToastUtils.showResToastAt(context, R.string.no_data)
        }
    }

    fun reportWatch(data: CourseDetailItemCatalog, isPlay: Boolean = false) {
        // The viewed event is posted on every call. The play statistics below are sent only when
        // isPlay is true.
        EventBusHelper.post(NoteViewedEvent(arg.type, arg.typeId, data.title))
        if (!isPlay) return
        // A zero or negative duration is sent as 1. Example: a catalog with duration 0 reports 1.
        val duration = if (data.duration <= 0) 1 else data.duration
        ShareStatsReporter.report(
            arrayListOf(
                VideoPlayBody(
                    arg.type,
                    arg.typeId,
                    data.classifyId,
                    PLAY_COMPLETE_STATUS
                )
            ), STATS_TYPE_PLAY_COMPLETE, duration
        )
    }

    fun showDownloadPanel() {
        // Stops when offline or when the content limit check fails, since canShare is true in
        // either case.
        if (canShare()) return
        if (downloadPanelInfo == null) {
            downloadPanelInfo = buildDownloadPanelInfo()
        }
        // currentPos becomes the index of the player's next catalog, or -1 when that catalog is
        // not in the list or the list is null. It is left unchanged when the player has no next
        // catalog.
        player?.nextCatalog?.let {
            downloadPanelInfo!!.currentPos =
                cib.videoClassifyList?.indexOf(it) ?: -1
        }
        DownloadPanelFragment.newInstance(downloadPanelInfo!!)
            .show(fragmentManager, "downloadDialog")
    }

    fun startStudy(from: Int) {
        // A user without a bound phone gets the default confirm dialog instead of the payment
        // preview.
        if (TextUtils.isEmpty(DSApplication.userInfo.phone)) {
            DialogHelper.showDefaultConfirm(context)
            return
        }
        // The payment type is 4 for course type 1 and 1 for any other type. The from argument is
        // not used.
        showPayPreview(
            if (cib.type == 1) 4
            else 1, cib.id
        )
    }

    fun onBottomAction(from: Int) {
        // The bottom button does nothing but toast while offline. Otherwise the button state from
        // cib, given arg.from4, picks one of four paths.
        if (isRestricted()) return
        when (cib.getButtonState(arg.from4)) {
            1 -> showTipDialog()
            2 -> showEvaluateDialog()
            3 -> showPayPreview(CommentHelper.unlockType(cib.type), cib.id)
            else -> startStudy(from)
        }
    }

    fun showQuestionList(questionList: ArrayList<CourseQuestionData>) {
        CourseQuestionFragment.newInstance(questionList).show(fragmentManager, "course_question_dialog")
    }

    fun showTipDialog() {
        // Tracks whether this call built the dialog, so its width is set only on the first show.
        var created = false
        bottomDialog ?: run {
            val dialogView = View.inflate(context, R.layout.dialog_course_bottom, null)
            dialogView.findViewById<View>(R.id.tv_bottom_web).setOnClickListener { onWebClick(it) }
            dialogView.findViewById<View>(R.id.tv_bottom_input).setOnClickListener { onInputClick(it) }
            dialogView.findViewById<View>(R.id.iv_bottom_close).setOnClickListener { onCloseClick(it) }
            bottomDialog = AlertDialog.Builder(context, R.style.custom_dialog)
                .setView(dialogView).create()
            created = true
        }
        bottomDialog?.show()
        if (created) {
            // Applied after show() and only on first creation. Later calls reuse the same dialog
            // object.
            DialogHelper.setWidthDp(bottomDialog, 290)
        }
    }

    private fun onWebClick(v: View) {
        bottomDialog?.dismiss()
        // Opens the exchange-code page for result with request code 1. The tip dialog is dismissed
        // first.
        NormalWebActivity.startWebActivityNoShareForResult(
            context as Activity, cib.exchangeCodeUrl, "", 1
        )
    }

    private fun onInputClick(v: View) {
        bottomDialog?.dismiss()
        // Moves from the tip dialog to the redemption code input.
        showNoteInput()
    }

    private fun onCloseClick(v: View) { bottomDialog?.dismiss() }

    fun toggleFollow(state: CourseDetailState2?) {
        if (state == null) return
        // Requests the opposite of the current favourite state. cib is not changed until
        // RecordPointsCallback reports success.
        val target = !state.collected
        val newBody = CollectBody(state.id, target, state.type)
        val recordTask = ApiClient.getInstance().getContentService().collect(newBody)

        baseView.bindLifecycle(recordTask).subscribe(RecordPointsCallback(state, target, this, baseView))
    }

    fun refreshComments() {
        if (isRestricted()) return
        // Opens the comment dialog unless offline.
        commentPanel.openDialog()
    }

    fun showLecturer(data: ProfessorInfo) {
        MasterDetailFragment.newInstance(data.type, data.typeId)
            .show(fragmentManager, "lecturerDialog")
    }

    //--- Notes ---

    fun onAddNoteClick() {
        if (LoginChecker.checkLogin() && !isRestricted()) {
            // Note id 0 opens the editor for a new note. onNoteEditClick passes the existing
            // note's id.
            context.launchActivity(CourseEditNoteParam(cib.type, cib.id, 0L), CourseEditNoteActivity::class.java)
        }
    }

    fun onNoteEditClick(note: CourseNoteItemData) {
        if (isRestricted()) return
        context.launchActivity(CourseEditNoteParam(cib.type, cib.id, note.id), CourseEditNoteActivity::class.java)
    }

    fun onNoteLikeClick(note: CourseNoteItemData, callback: () -> Unit) {
        if (!LoginChecker.checkLogin() || isRestricted()) return
        // Requests the opposite of the note's current like state. The note is updated and the
        // caller's callback runs only when the helper delivers a result.
        noteHolder.requestLike(note.id, !note.like, hashCode()) { liked ->
            NoteLikeHelper.setLikeState(note, liked)
            callback()
        }
    }

    fun previewNoteImage(note: CourseNoteItemData) {
        if (!isRestricted()) {
            // Previews the note's single image URL, if there is one.
            note.getImgData()?.url?.let { url ->
                PreviewActivity.launch(context, listOf(url))
            }
        }
    }

    fun openCourseFromLabel(context:Context?,data: CourseListItem) {
        when (data.type) {
            // Types 1 and 13 open a course detail page. A subject type of 2 additionally posts a
            // label event keyed by the context's hash, or 0 for a null context.
            1, 13-> {
                val subjectType=data.subjectType
                if(subjectType==2){
                    EventBusHelper.post(CourseLabelEvent(data.typeId, context?.hashCode() ?: 0))
                    // Each label id is stored once. On a new id, the whole id list is serialized
                    // and saved again.
                    if(!CommentHelper.labelIds().contains(data.typeId)){
                        CommentHelper.labelIds().add(data.typeId)
                        PreferenceUtils.saveCommentIds(JsonUtils.toJson(CommentHelper.labelIds()))
                    }
                }
                CourseDetailActivity.start(context,CourseDetailArg(data.type,data.typeId,1310611))

            }

            10->{
                SubjectDetailLoader.openSubjectDetail(context,data.subjectType, SubjectDetailParams(data.typeId,1310611))
            }
            else -> {

                // Unsupported types toast and return, so no recommendation click is reported for
                // them.
                ToastUtils.showResToastAt(context, R.string.page_not_support)
                return
            }
        }

        jumpListener?.let {
            // The click is reported with the position that RecommendDialog maps from the content
            // type.
            val position = RecommendDialog.mapType(data.type)
            it.reportClick(position,data.typeId)
        }
    }

    fun openAllComments(context: Context?, position: Int) {
        if (!isRestricted()) {
            AllCommentActivity.start(context, cib.type, cib.id, position)
        }
    }

    fun showMediaPage(context: Context?) {
        if (isRestricted()) return
        baseView.expandSheet()
    }

    fun showShareList(
        type: Int,
        list: ArrayList<ShareIconBean>?,
        title: String? = null,
        actionCallback: (() -> Unit)? = null,
        refreshCallback: ((Int) -> Unit)? = null
    ) {
        if (isRestricted()) return
        val bean = cib.shareInfo
        // Needs share info with an HTTP link and a non-empty icon list; otherwise the no_data
        // toast appears. Picking an icon starts the share and then closes the bottom sheet.
        if (bean != null && AppTextUtils.isHttpLink(bean.shareUrl) && !list.isNullOrEmpty()) {
            ShareBottomDialog.newInstance(ShareBottomDialogParams(list, null, title)) { dialog, icon ->
                showShareDialog(icon, type, actionCallback, refreshCallback)
                dialog.dismiss()
            }.show(fragmentManager, "share_dlg")
            return
        }
        baseView.showToast(R.string.no_data)
    }

    fun onTabSelected(index: Int) {
        baseView.selectTab(index)
    }

    fun copyText(url: String?) {
        // Stops silently when the content limit check fails. A non-null URL opens in a web page;
        // null shows the no_data toast.
        if (!callback.checkContentLimit()) return
        if (url != null) {
            WebNavigator.openWebActivity(context, "", url, false)
            return
        }
        baseView.showToast(R.string.no_data)
    }

    fun showCatalogPopup(currentId: Int): PopupWindow? {
        baseView.refreshTabs()
        // Returns null and shows nothing when the course has no catalog list. Tabs are refreshed
        // either way.
        return cib.videoClassifyList?.let { list ->
            CourseCatalogPopup(
                baseView.myContext,list, cib.isAccessible(), currentId
            ).also { popup ->
                popup.listener = CatalogPopupListener(popup, this)
                // The popup is shown at the END edge of the root view. It is stored in
                // catalogPopup only after showing, and its dismiss listener clears the field.
                popup.showAtLocation(baseView.getRootView(), Gravity.END, 0, 0)
                popup.setOnDismissListener { catalogPopup = null }
                catalogPopup = popup
            }
        }
    }

    /** Whether the catalog popup is showing. */
    fun isPanelShowing(): Boolean = catalogPopup?.isShowing == true

    fun updatePopupPosition(position: Int) {
        catalogPopup?.update()
    }

    fun showCatalogDialog(data: CourseDetailItemCatalog?, isLocal: Boolean) {
        // Confirming plays the catalog and uploads the record. A share result stores a flag-0
        // pending action, which handlePendingAction later turns into the same play-and-record
        // step.
        val onConfirm: () -> Unit = { playAndRecord(data) }
        val onShared: (Int) -> Unit = { setPendingAction(data, null, 0) }
        if (isLocal) {
            // Local items use the full-screen share view; other items use the bottom share list
            // with the purchase title. The lesson event is tracked in both cases.
            baseView.showFullScreenShare(
                extraShareIcons, SHARE_GENERIC, 0,
                onConfirm,
                onShared
            )
        } else {
            showShareList(SHARE_GENERIC, extraShareIcons, getString4(R.string.course_buy_title), onConfirm, onShared)
        }
        listener?.trackLessonEvent(context.getString(R.string.course_detail_4), null, null, "")
    }

    fun playNext() {
        val nextIndex = cib.firstTrySeeIndex
        // Acts only when there is no player, no try-see index, or the player's next catalog
        // differs from the first try-see item. Example: index 2 already loaded as next catalog
        // means only the report below runs.
        if (player==null || nextIndex < 0 || player.nextCatalog != cib.videoClassifyList!![nextIndex]) {
            if (cib.firstTrySeeIndex > -1) {
                val data = cib.videoClassifyList!![cib.firstTrySeeIndex]
                // Clicks the first try-see catalog with action 1. With no try-see index, a toast
                // appears instead.
                handleCatalogClick(
                    data,
                    baseView.getCatalogPosition(data),
                    1
                )
            } else {
                baseView.showToast(R.string.no_data)
            }
        }
        // Lesson action 3 is reported on every call, whichever branch ran.
        listener?.reportLessonAction(3)
    }

    private fun showPayPreview(type: Int, id: Long) {
        PaymentDialogFragment.newInstance(type, id, 1310610, cib.paymentMethods)
            .setCallback(object : PaymentDialogFragment.PayCallback {
                override fun onPaid(moreDataFlags: Int) {
                    // After payment the page is unlocked and a balance refresh event is posted on
                    // the default EventBus.
                    onCourseUnlocked()
                    EventBus.getDefault().post(BalanceRefreshEvent(-1234, 0))
                }

                override fun onUnauthorized(count: Int, type: Long) {
                    AlertDialog.Builder(context, R.style.CustomDialog_White_38dp)
                        .setTitle(R.string.platform_auth).setMessage(R.string.auth_content)
                        .setNegativeButton(R.string.cancel) { dialog, which -> dialog.dismiss() }
                        .setPositiveButton(R.string.txt_open) { dialog, _ ->
                            dialog.dismiss()
                            // Confirming the authorization prompt reopens the payment dialog with
                            // the callback's count and type as the new type and id.
                            this@CourseDetailVideoPresenter.showPayPreview(count, type)
                        }
                        .show()
                }

                override fun onFinished(count: Int) {
                }
            }).show(fragmentManager, "payPreviewDialog")
    }

    /**
     * Unregisters the comment event subscriber built in init. The host calls this when it is done
     * with the presenter.
     */
    fun releaseCommentEvents() { replyPanel.unregister() }

    fun showSurvey(catalog: CourseDetailItemCatalog) {
        if (!LoginChecker.checkLogin()) return
        // The survey gets the catalog's play duration, including live player time when the catalog
        // is the current one.
        CourseSurveyActivity.start(
            baseView.myContext, CourseSurveyParam(
                cib.type, cib.id, catalog.classifyId,
                getPlayDuration(catalog), catalog.title
            )
        )
    }

    //--- Play & Record ---

    /** Handle catalog item click from the list. */
    fun handleCatalogClick(data: CourseDetailItemCatalog,
                                    source: Int,
                                    action: Int,
                                    target: View? = null,
                                    cItemStatus: Int = 0,
                                    state: (() -> Unit)? = null) {
        // Login comes first. The player's play type then picks the branch; a null type means there
        // is no player, and the code goes straight to the action reporting below.
        if (!LoginChecker.checkLogin()) return
        val downloadStatus: Int? = player?.getPlayType(data)
        if (downloadStatus == null || downloadStatus != 0) {
            when (downloadStatus) {
                1 -> {
                    // Types 1 and 6 show an error toast and stop without reporting.
                    ToastUtils.showResToastAt(DSApplication.appContext, R.string.download_catalog_error)
                    return
                }
                6 -> {
                    ToastUtils.showResToastAt(DSApplication.appContext, R.string.download_video_copyright)
                    return
                }
                2 -> {
                    // The player is non-null here because a non-null status came from it. In full
                    // screen, the share cover replaces the purchase popup.
                    if (player!!.isFullScreen()) {
                        player.showShareCoverIfNeeded(data, source)
                        return
                    }
                    val anchor = target
                    // The popup's tap leads to promptPurchase with the caller's state callback.
                    // The anchor may be null when the caller passed no view.
                    val popup = ActionPopupWindow(baseView.myContext) { promptPurchase(data,state) }
                    popup.showAtAnchor(anchor)
                    return
                }

                3 -> {
                    // Type 3 toasts but, unlike types 1, 2 and 6, still falls through to the
                    // action reporting.
                    baseView.showToast(R.string.no_content)
                }

                4 -> {
                    playDataSource(player!!, data, source, action)
                }

                5 -> {
                    callback.checkContentLimit()
                }
            }
        } else {
            // cItemStatus 1 marks a courseware row: the first courseware opens when the list is
            // non-empty. Any other row plays through the player.
            if (cItemStatus == 1) {
                data.courseWares.whenNotEmpty { onCoursewareSelected(it) }
            } else {
                player!!.catalogPlay(data, source, action, true)
                // Called without isPlay, so only the viewed event is posted, not play statistics.
                reportWatch(data)
            }
        }
        // Action 0 reports play state 0 for courseware and 1 otherwise, plus lesson action 4 for
        // try-see items. Action 2 reports play state 2.
        when (action) {
            0 -> {
                if (cItemStatus == 1) {
                    listener?.reportPlayState(0)
                } else {
                    listener?.reportPlayState(1)
                    if (cib.canTrySee(data)) {
                        listener?.reportLessonAction(4)
                    }
                }
            }

            2 -> {
                listener?.reportPlayState(2)
            }
        }
    }

    private fun onCoursewareSelected(courseWares: List<CoursewareItem>) {
        // Only the first courseware is opened. The caller reaches this only through whenNotEmpty.
        val ware = courseWares[0]
        PdfDetailActivity.start(context, 1, null, ware.coursewareUrl, ware.classifyTitle, false)
    }

    private fun promptPurchase(data: CourseDetailItemCatalog, state: (() -> Unit)?) {
        listener?.trackLessonEvent(context.getString(R.string.course_detail_4), null, null, "")
        // Confirming the share plays or hands off the item. A share result defers it as a flag-1
        // pending action.
        showShareList(SHARE_GENERIC, extraShareIcons, getString4(R.string.course_buy_title),
            { onPurchaseConfirmed(data, state) },
            { onPurchaseRetry(data, state, it) })
    }

    private fun onPurchaseConfirmed(data: CourseDetailItemCatalog, callback: (() -> Unit)?) {
        // Plays the item only when the player's videoTypeId matches it. Otherwise the caller's
        // callback runs, and the record is uploaded in both cases.
        if (player!!.videoTypeId == data.videoTypeId) {
            playCatalog(data)
        } else {
            callback?.invoke()
        }
        requestPlayRecord(data)
    }
    private fun onPurchaseRetry(data: CourseDetailItemCatalog,
                                callback: (() -> Unit)?,
                                v : Int) {
        // The share channel v is ignored. Only the catalog, the callback and flag 1 are kept.
        setPendingAction(data,callback,1)
    }
    fun playAndRecord(data: CourseDetailItemCatalog?) {
        playCatalog(data)
        requestPlayRecord(data)
    }

    fun canShare(): Boolean {
        // True when offline or when the content limit check fails. The limit check is skipped when
        // already offline.
        return  isRestricted()||!callback.checkContentLimit()
    }

    companion object {
        private const val SHARE_TYPE_WECHAT = 14
        private const val SHARE_TYPE_COPY_LINK = 16
        private const val PLAY_COMPLETE_STATUS = 1L
        private const val STATS_TYPE_PLAY_COMPLETE = 1
        private const val SHARE_GENERIC = 3
    }
    /**
     * On a successful favourite request, writes the new state into cib, shows either the points
     * reward or a plain collect toast, and then brings the view's favourite state in line.
     */
    private class RecordPointsCallback(private val courseState: CourseDetailState2,
                                       private val collected: Boolean,
                                       private val presenter: CourseDetailVideoPresenter,
                                       view: CourseMainView) : ApiCallback<ApiResponse2<PointsReward?>>(
        9, view) {
        override fun onSuccess(t: ApiResponse2<PointsReward?>) {
            courseState.collected = collected
            // A missing body counts as 0 points, which leads to the plain collect or cancel toast.
            val points = t.body?.points ?:0
            if (points > 0) {
                presenter.baseView.showMessage(
                    presenter.context.getString(
                        R.string.collect_points_add,
                        points
                    )
                )
            } else {
                presenter.baseView.showToast(if (collected) R.string.collect_success else R.string.collect_cancel)
            }
            // The view is toggled only when its state differs, so an already matching view is not
            // flipped back.
            if (presenter.baseView.isFavorite() != collected) presenter.baseView.onFavoriteClicked()
        }
    }

    private class CatalogPopupListener(private val popup: CourseCatalogPopup,
                                       private val presenter: CourseDetailVideoPresenter) : CourseCatalogPopup.CatalogActionListener {
        override fun onCatalogSelected(data: CourseDetailItemCatalog, eventFlag: Int) {
            // Every popup action dismisses the popup first.
            popup.dismiss()
            // Items with playState 1 are not clicked again. The try-see report below runs for
            // every selection.
            if (data.playState != 1) {
                val position: Int = presenter.baseView.getCatalogPosition(data)
                presenter.handleCatalogClick(data,position,2)
            }
            if (presenter.cib.canTrySee(data)) {
                presenter.listener?.reportLessonAction(5)
            }
        }

        override fun onPointClick(point: VideoPointData, duration: Long?, currentPlayTime: Int?) {
            popup.dismiss()
            // Points without a second value do nothing beyond the dismiss. Otherwise the player
            // seeks to the whole-second value and the event is tracked with a fixed label.
            point.nodeSecond?.let {
                presenter.player?.seekTo(it.toInt())
                presenter.listener?.trackLessonEvent(point.title, duration, currentPlayTime, "本节知识点")
            }
        }

        override fun onQuestionClick(data: CourseDetailItemCatalog) {
            popup.dismiss()
            // Runs the same gated question flow as a direct question tap.
            presenter.showQuestion(data)
        }
    }

    /** Logs the result of the play record upload. */
    private class ResultLogCallback(view: CourseMainView) : ApiCallback<ApiResponse>(
        9, view) {
        override fun onSuccess(t: ApiResponse) {
            // The upload result is only logged at debug level.
            LogUtils.debug("result->$t")
        }
    }
}
