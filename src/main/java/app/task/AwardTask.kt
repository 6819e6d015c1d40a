/*
 * Runs a timed award task. fetchTaskData loads the task, and handleTaskData passes unfinished ones
 * to TaskBase.initTask. That countdown shows a floating label in the host container and calls
 * completeAwardedTask when time is up. The completion request passes the returned total points to
 * UserSessionHelper.applyPoints. When results are shown, it puts a completion text on the label
 * and removes the label two seconds later. The label binding is the only view state: removeBinding
 * detaches it, and later label updates then do nothing.
 */
package app.task

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import api.ApiClient
import app.databinding.ImageTextBinding5
import app.device.ApiResponse2
import app.base.BaseView
import cn.org.dalrifen.solterex.article.detail.bean.AwardTaskBody
import cn.org.dalrifen.solterex.article.detail.bean.AwardTaskData
import cn.org.dalrifen.solterex.article.detail.bean.CompleteAwardTaskData
import cn.org.dalrifen.solterex.utils.ToastUtils
import cn.org.dalrifen.solterex.utils.UserSessionHelper
import ext.dpToPxInt
import app.color.setVisibleOrGone
import app.presenter.ApiCallback

class AwardTask(
    private val taskId: Long,
    view: BaseView,
    callback: FloatingPlayerHost,
) : TaskBase(view, callback) {
    /**
     * Null until show() runs and again after removeBinding, so every view update in this class is
     * skipped while it is null.
     */
    private var binding: ImageTextBinding5? = null

    override fun completeAwardedTask(showResult: Boolean) {
        // When the result is shown, a failure is toasted as well; otherwise the request stays
        // silent.
        val mode = if (showResult) ApiCallback.FLAG_TOAST else ApiCallback.FLAG_NONE
        view.bindRequest(
            ApiClient.getInstance().getContentService().doBusinessMission(AwardTaskBody(taskId)),
        ).subscribe(AwardTaskCallback(mode, showResult, this, view))
    }

    override fun initTask(hint: String?, duration: Long, canPrompt: Boolean, todayDuration: Long?) {
        super.initTask(hint, duration, canPrompt, todayDuration)
        // TaskCountdown.start does nothing when the remaining time is zero or less, so a task
        // already met today would never finish; it is completed here instead. Example: duration
        // 300 and todayDuration 300 give 0 ms left, so the request is sent at once.
        if ((todayDuration ?: 0L) >= duration) {
            completeAwardedTask(canPrompt)
        }
    }

    override fun fetchTaskData() {
        // A non-positive id means there is no task, so no request is sent.
        if (taskId <= 0L) {
            return
        }
        view.bindRequest(
            ApiClient.getInstance().getContentService().getSubBusinessMissionInfo(AwardTaskBody(taskId)),
        ).subscribe(object : ApiCallback<ApiResponse2<AwardTaskData>>(ApiCallback.FLAG_TOAST, view) {
            override fun onSuccess(t: ApiResponse2<AwardTaskData>) {
                t.body?.let { handleTaskData(it) }
            }
        })
    }

    override fun applyVisibility(visible: Boolean) {
        binding?.root?.setVisibleOrGone(visible)
    }

    override fun showRemaining(seconds: Int) {
        binding?.labelText?.text = view.hostContext()?.getString(2131755242, seconds)
    }

    override fun show() {
        val container = callback.container() ?: return
        val current = ImageTextBinding5.bind(View.inflate(view.hostContext(), 2131492988, null))
        container.addView(
            current.root,
            FrameLayout.LayoutParams(-2, -2).apply {
                gravity = 8388693
                rightMargin = dpToPxInt(18)
                bottomMargin = dpToPxInt(30)
            },
        )
        showRemaining(0)
        // Follows isVisible, so a hide requested through updateVisibility before the view existed
        // still holds.
        current.root.setVisibleOrGone(isVisible)
        binding = current
    }

    private fun handleTaskData(data: AwardTaskData) {
        if (data.finished) {
            return
        }
        // Prompting comes from the server data; when it is false, no hint, label or result is
        // shown and completion runs silently.
        initTask(data.hint, data.duration, data.canPromptUser(), data.todayDuration)
    }

    private class AwardTaskCallback(
        mode: Int,
        private val showResult: Boolean,
        private val task: AwardTask,
        view: BaseView,
    ) : ApiCallback<ApiResponse2<CompleteAwardTaskData>>(mode, view) {
        override fun onSuccess(t: ApiResponse2<CompleteAwardTaskData>) {
            val body = t.body
            if (body != null) {
                if (showResult) {
                    ToastUtils.showToastCore(task.view.hostContext(), body.hint)
                }
                // Points are applied whether or not the result is shown; a missing total counts as
                // 0.
                UserSessionHelper.applyPoints(body.totalPoints ?: 0)
            }
            if (showResult) {
                task.showCompletion(true)
            }
        }

        override fun onFailure(msg: String, code: Int) {
            super.onFailure(msg, code)
            // When results are not shown the label is left alone; when they are, a failure removes
            // it at once instead of after the two-second completion text.
            if (showResult) {
                task.showCompletion(false)
            }
        }
    }

    private fun showCompletion(showResult: Boolean) {
        if (showResult) {
            binding?.labelText?.apply {
                setText(2131755469)
                // The delayed removal goes through removeBinding, which returns early if the label
                // was already removed.
                postDelayed({ removeBinding() }, 2_000)
            }
        } else {
            removeBinding()
        }
    }

    private fun removeBinding() {
        val current = binding ?: return
        val root = current.root
        root.setVisibleOrGone(false)
        (root.parent as? ViewGroup)?.removeView(root)
        binding = null
    }
}
