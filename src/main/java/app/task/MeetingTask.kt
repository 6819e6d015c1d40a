/*
 * Runs a timed meeting mission. fetchTaskData either shows a finished result at once or starts a
 * TaskBase countdown whose end calls completeAwardedTask. The floating label shows elapsed time
 * while counting and then acts as a button driven by state. When attended, a tap opens routerUrl;
 * when not attended, a tap sends the completion request again. A successful completion posts a
 * Mission event. Once pauseCountdown has registered this object on the event bus, onMissionEvent
 * handles Mission events for the same taskId and mission type by ending its countdown and then
 * either marking itself attended or removing its label.
 */
package app.task

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import api.ApiClient
import app.databinding.FrameTextBinding
import app.device.ApiResponse2
import app.base.BaseView
import cn.org.dalrifen.solterex.article.detail.task.international.CompleteInternationalMeetingData
import cn.org.dalrifen.solterex.article.detail.task.international.InternationalMeetingBody
import cn.org.dalrifen.solterex.article.detail.task.international.InternationalMeetingData
import cn.org.dalrifen.solterex.utils.AppTextUtils
import cn.org.dalrifen.solterex.utils.EventBusHelper
import app.constants2.CodeTables
import ext.dpToPxInt
import app.color.setVisibleOrGone
import kotlin.jvm.JvmStatic
import app.mission.Mission
import app.mission.MissionType
import app.presenter.ApiCallback
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.route.Router

class MeetingTask(
    view: BaseView,
    private val taskId: Long,
    private val missionType: MissionType,
    private val missionId: Long,
    callback: FloatingPlayerHost,
) : TaskBase(view, callback) {
    companion object {
        const val STATE_NONE = 0
        const val STATE_ATTENDED = 1
        const val STATE_NOT_ATTENDED = 2

        @JvmStatic
        fun create(
            code: Int?,
            view: BaseView,
            taskId: Long?,
            missionType: MissionType,
            missionId: Long,
            callback: FloatingPlayerHost,
        ): MeetingTask? {
            // Returns null for codes outside the channel range or for a null or zero task id; a
            // negative id passes here, but fetchTaskData then sends nothing.
            if (!CodeTables.ChannelCodes.isInCodeRange(code) || taskId == null || taskId == 0L) {
                return null
            }
            return MeetingTask(view, taskId, missionType, missionId, callback)
        }
    }

    private var binding: FrameTextBinding? = null
    /**
     * Stays STATE_NONE while counting, so onClick ignores taps until applyJoinedState sets one of
     * the other two states.
     */
    private var state = STATE_NONE
    /**
     * Set from the info response and used as the navigation target once attended; it may stay
     * null.
     */
    private var routerUrl: String? = null

    override fun completeAwardedTask(showResult: Boolean) {
        // Stays disabled until applyJoinedState re-enables it on success or failure, so taps
        // during the request start no second request.
        binding?.root?.isEnabled = false
        view.bindRequest(
            ApiClient.getInstance().getContentService().doInternationalMission(
                InternationalMeetingBody(taskId, missionType.code, missionId),
            ),
        ).subscribe(object : ApiCallback<ApiResponse2<CompleteInternationalMeetingData>>(ApiCallback.FLAG_TOAST, view) {
            override fun onSuccess(t: ApiResponse2<CompleteInternationalMeetingData>) {
                this@MeetingTask.view.showToast(t.body?.description)
                applyJoinedState(true)
                // A missing body counts as not finished, and the event then carries enabled =
                // false.
                val completed = t.body?.isFinished ?: false
                // The event carries taskId in startMillis and missionId in endMillis, which are
                // the values onMissionEvent compares.
                EventBusHelper.post(
                    Mission(
                        startMillis = taskId,
                        endMillis = missionId,
                        missionType = missionType,
                        priority = hashCode(),
                        enabled = completed,
                    ),
                )
            }

            override fun onFailure(msg: String, code: Int) {
                super.onFailure(msg, code)
                applyJoinedState(false)
            }
        })
    }

    override fun fetchTaskData() {
        if (taskId <= 0L) {
            return
        }
        view.bindRequest(
            ApiClient.getInstance().getContentService().queryInternationalMissionInfo(
                InternationalMeetingBody(taskId, missionType.code, missionId),
            ),
        ).subscribe(object : ApiCallback<ApiResponse2<InternationalMeetingData>>(ApiCallback.FLAG_TOAST, view) {
            override fun onSuccess(t: ApiResponse2<InternationalMeetingData>) {
                val data = t.body ?: return
                // Ignored missions get no label and no countdown.
                if (data.isIgnore) {
                    return
                }
                routerUrl = data.routerUrl
                // A completed mission skips the countdown: the label is added and shown as
                // attended straight away.
                if (data.isComplete) {
                    show()
                    applyJoinedState(true)
                } else {
                    // No hint, prompting on and nothing spent today, so the countdown runs the
                    // full duration.
                    initTask(null, data.duration)
                }
            }
        })
    }

    override fun applyVisibility(visible: Boolean) {
        binding?.root?.setVisibleOrGone(visible)
    }

    override fun showRemaining(seconds: Int) {
        binding?.textView?.text = AppTextUtils.getFormattedString(
            if (isCompactLayout()) 2131757027 else 2131755241,
            seconds,
        )
    }

    override fun show() {
        val container = callback.container() ?: return
        val current = FrameTextBinding.bind(View.inflate(view.hostContext(), 2131492992, null))
        container.addView(current.root, createLayoutParams())
        showRemaining(0)
        current.root.setVisibleOrGone(isVisible)
        current.root.setOnClickListener { onClick(it) }
        binding = current
    }

    override fun pauseCountdown() {
        super.pauseCountdown()
        // Registration happens only here, so Mission events are received only after the countdown
        // has been paused at least once; unregisterEvents is the matching call.
        registerEvents()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMissionEvent(event: Mission) {
        // Skips events whose priority equals this object's hash code and events for another task
        // id or mission type.
        if (event.priority == hashCode() ||
            event.startMillis != taskId ||
            event.missionType != missionType
        ) {
            return
        }
        // An event for the same mission marks this task attended. A finished event for another
        // mission of the same task removes this label, unless this one is already attended.
        if (event.endMillis == missionId) {
            clearCountdown()
            applyJoinedState(true)
        } else if (event.enabled && state != STATE_ATTENDED) {
            clearCountdown()
            removeBinding()
        }
    }

    fun registerEvents() {
        EventBusHelper.register(this)
    }

    fun unregisterEvents() {
        EventBusHelper.unregister(this)
    }

    fun applyJoinedState(joined: Boolean) {
        state = if (joined) STATE_ATTENDED else STATE_NOT_ATTENDED
        binding?.textView?.setText(if (joined) 2131755469 else 2131755211)
        binding?.root?.isEnabled = true
    }

    fun isCompactLayout(): Boolean = missionType is MissionType.TypeThree

    // The compact layout is placed inside a ConstraintLayout, the default one in a FrameLayout corner
    private fun createLayoutParams(): ViewGroup.MarginLayoutParams {
        return if (isCompactLayout()) {
            ConstraintLayout.LayoutParams(-2, -2).apply {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                verticalBias = 0.7f
            }
        } else {
            FrameLayout.LayoutParams(-2, -2).apply {
                gravity = 8388693
                rightMargin = dpToPxInt(1)
                bottomMargin = dpToPxInt(260)
            }
        }
    }

    private fun removeBinding() {
        val current = binding ?: return
        val root = current.root
        root.setVisibleOrGone(false)
        (root.parent as? ViewGroup)?.removeView(root)
        binding = null
    }

    private fun onClick(view: View) {
        when (state) {
            STATE_ATTENDED -> Router.navigate(routerUrl)
            STATE_NOT_ATTENDED -> completeAwardedTask()
        }
    }
}
