/*
 * Runs a timed read or watch task for one meeting, mission type and content item, and shows a
 * timing badge in a parent view that the callback supplies. newInstance builds a manager only for
 * a matching source type and a non-zero meeting id. fetchTask gets the task and either shows the
 * badge as completed or passes the duration to the inherited initTask. Later taps on the badge use
 * `state` to open routerUrl or retry completion. A successful completion posts an event that other
 * managers receive once stop() has registered them, and unregister() ends that.
 */
package cn.org.dalrifen.solterex.article.detail.task

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.analytics.sensor.From4
import cn.org.dalrifen.solterex.article.detail.task.international.CompleteInternationalMeetingData
import cn.org.dalrifen.solterex.article.detail.task.international.CompleteInternationalMeetingTaskEvent
import cn.org.dalrifen.solterex.article.detail.task.international.InternationalMeetingBody
import cn.org.dalrifen.solterex.article.detail.task.international.InternationalMeetingData
import cn.org.dalrifen.solterex.article.detail.task.international.InternationalMeetingMissionType
import cn.org.dalrifen.solterex.databinding.ArticleLayoutInternationalMeetingTimingBinding
import cn.org.dalrifen.solterex.engine.view.IBaseView
import cn.org.dalrifen.solterex.expansion.getDp
import cn.org.dalrifen.solterex.expansion.setIsShow
import cn.org.dalrifen.solterex.network.ApiManager
import cn.org.dalrifen.solterex.network.base.Result
import cn.org.dalrifen.solterex.network.rxjava.FlagCallbackWrapper
import cn.org.dalrifen.solterex.route.RouterJump
import cn.org.dalrifen.solterex.utils.EventUitl
import cn.org.dalrifen.solterex.utils.StringUtil

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class InternationalMeetingTaskManager private constructor(
    view: IBaseView,
    private val meetingId: Long,
    private val missionType: InternationalMeetingMissionType,
    private val contentId: Long,
    callback: OnAwardTaskCallback
) : BaseTimingTaskManager(view, callback) {

    companion object {

        // 点击按钮时的状态：初始、已完成可跳转、失败可重试
        private const val STATE_IDLE = 0
        /**
         * The click listener handles only STATE_ROUTE (open routerUrl) and STATE_RETRY (send
         * completion again), so taps in STATE_IDLE do nothing.
         */
        private const val STATE_ROUTE = 1
        private const val STATE_RETRY = 2

        /**
         * Returns null unless the source check passes and meetingId is non-null and non-zero; for
         * example, meetingId 0L gives null even for a matching source.
         */
        @JvmStatic
        fun newInstance(
            sourceType: Int?,
            view: IBaseView,
            meetingId: Long?,
            missionType: InternationalMeetingMissionType,
            contentId: Long,
            callback: OnAwardTaskCallback
        ): InternationalMeetingTaskManager? {
            return if (From4.H5.isFromInternationalMeeting(sourceType) && meetingId != null && meetingId != 0L) {
                InternationalMeetingTaskManager(view, meetingId, missionType, contentId, callback)
            } else {
                null
            }
        }
    }

    /**
     * Starts as STATE_IDLE and changes only through updateButtons.
     */
    private var state = 0

    /**
     * Taken from the fetch response and read only when a tap happens in STATE_ROUTE; it may stay
     * null.
     */
    private var routerUrl: String? = null

    /**
     * Null until addTimingView attaches the view, and null again after removeTimingView, so each
     * use goes through a safe call.
     */
    private var binding: ArticleLayoutInternationalMeetingTimingBinding? = null

    /**
     * The params class must match the parent from getAwardTimingParent: a ConstraintLayout for
     * UgcVideo (pinned to the start, 70% down), otherwise a FrameLayout (bottom end, 1dp right and
     * 260dp bottom margins).
     */
    private fun buildLayoutParams(): ViewGroup.MarginLayoutParams {
        val ugcVideo = isUgcVideo()
        return if (ugcVideo) {
            ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                verticalBias = .7f
            }
        } else {
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.END or Gravity.BOTTOM
                rightMargin = 1.getDp()
                bottomMargin = 260.getDp()
            }
        }
    }

    private fun isUgcVideo(): Boolean {
        return missionType is InternationalMeetingMissionType.UgcVideo
    }

    override fun fetchTask() {
        // newInstance rejects only 0, so negative ids reach this point and are skipped here
        // without a request.
        if (meetingId <= 0) {
            return
        }
        view.autoCompose(
            ApiManager.getInstance().ktServiceV2.getInternationalMeetingTask(
                InternationalMeetingBody(this.meetingId, missionType.type, this.contentId)
            )
        )
            .subscribe(object : FlagCallbackWrapper<Result<InternationalMeetingData>>(8, view) {
                override fun onSuccess(t: Result<InternationalMeetingData>) {
                    val data = t.body ?: return
                    // An ignored task adds no view and starts no timer.
                    if (data.isIgnore()) {
                        return
                    }
                    routerUrl = data.routerUrl
                    // A task that is already complete skips the timer: the badge is added and set
                    // straight to the completed, routable state.
                    if (data.isComplete()) {
                        addTimingView()
                        updateButtons(true)
                    } else {
                        initTask(null, data.getDuration())
                    }
                }
            })
    }

    override fun setTimingVisible(visible: Boolean) {
        binding?.root?.setIsShow(visible)
    }

    /**
     * Re-enables the badge that completeAwardedTask disables while its request is pending.
     */
    private fun updateButtons(completed: Boolean) {
        state = if (completed) STATE_ROUTE else STATE_RETRY
        binding?.tvInternationalMeetingTiming?.setText(if (completed) R.string.completed else R.string.app_click_retry)
        binding?.root?.isEnabled = true
    }

    /**
     * Shows the tick count in a read-seconds string for articles or a watch-seconds string for
     * UgcVideo.
     */
    override fun updateTiming(tick: Int) {
        binding?.tvInternationalMeetingTiming?.text =
            StringUtil.getStringFormat(if (isUgcVideo()) R.string.ugc_video_format_watch_second else R.string.article_format_read_second, tick)
    }

    override fun addTimingView() {
        val timingPlaceView = callback.getAwardTimingParent() ?: return
        // Inflated with no parent, so the layout params come only from buildLayoutParams.
        val binding = ArticleLayoutInternationalMeetingTimingBinding.bind(View.inflate(view.myContext, R.layout.article_layout_international_meeting_timing, null))
        timingPlaceView.addView(binding.root, buildLayoutParams())
        updateTiming(0)
        binding.root.setIsShow(timingShowing)
        binding.root.setOnClickListener {
            when (state) {
                STATE_ROUTE -> {
                    RouterJump.parseMissionRoute(routerUrl)
                }
                STATE_RETRY -> {
                    completeAwardedTask()
                }
            }
        }
        // Stored only after the view is attached; an early return above leaves binding null, so
        // later badge updates do nothing.
        this.binding = binding
    }

    /**
     * Disables the badge so repeat taps are blocked until a response arrives. On success it toasts
     * the description, switches to STATE_ROUTE and broadcasts with this instance's hashCode; on
     * error it switches to STATE_RETRY.
     */
    override fun completeAwardedTask(awarded: Boolean) {
        binding?.root?.isEnabled = false
        view.autoCompose(
            ApiManager.getInstance().ktServiceV2.completeInternationalMeetingTask(
                InternationalMeetingBody(this.meetingId, missionType.type, this.contentId)
            )
        ).subscribe(object : FlagCallbackWrapper<Result<CompleteInternationalMeetingData>>(8, view) {
            override fun onSuccess(t: Result<CompleteInternationalMeetingData>) {
                view?.showToast(t.body?.getDescription())
                updateButtons(true)
                // isFinished falls back to false when the response body is missing.
                EventUitl.post(CompleteInternationalMeetingTaskEvent(meetingId, contentId, missionType, hashCode(), t.body?.isFinished() ?: false))
            }

            override fun onError(msg: String, code: Int) {
                super.onError(msg, code)
                updateButtons(false)
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCompleteInternationalMeetingTask(complete: CompleteInternationalMeetingTaskEvent) {
        // Skips the event this instance posted itself.
        if (complete.senderHashCode == hashCode()) {
            return
        }
        if (complete.meetingId != this.meetingId || complete.missionType != missionType) {
            return
        }
        // The same content completed elsewhere marks this badge done. A different content item
        // marks it done only if it reports isFinished, and then the badge is removed unless it has
        // already reached STATE_ROUTE.
        if (complete.contentId == contentId) {
            stopTimer()
            updateButtons(true)
        } else if (complete.isFinished && state != STATE_ROUTE) {
            stopTimer()
            removeTimingView()
        }
    }

    /**
     * Events are received only after stop(); the owner must call unregister() to end the
     * subscription.
     */
    override fun stop() {
        super.stop()
        registerEventBus()
    }

    private fun registerEventBus() {
        EventUitl.register(this)
    }

    fun unregister() {
        EventUitl.unregister(this)
    }

    /**
     * Hides and detaches the badge, then drops the binding so later updateTiming and updateButtons
     * calls do nothing.
     */
    private fun removeTimingView() {
        this.binding?.let {
            it.root.setIsShow(false)
            val parent = it.root.parent
            if (parent is ViewGroup) {
                parent.removeView(it.root)
            }
        }
        this.binding = null
    }

}
