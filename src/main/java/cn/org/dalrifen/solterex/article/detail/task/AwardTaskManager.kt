/*
 * Runs the award task for an article. It fetches the task by awardTaskId, hands unfinished tasks
 * to the base class timer and reports completion to the server. A floating timing label is
 * inflated into the callback's parent and updated on each tick. On a successful completion the
 * label shows the completed text for two seconds and is then removed. On failure it is removed at
 * once. binding is non-null only while the label is attached.
 */
package cn.org.dalrifen.solterex.article.detail.task

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.article.detail.bean.AwardTaskBody
import cn.org.dalrifen.solterex.article.detail.bean.AwardTaskData
import cn.org.dalrifen.solterex.article.detail.bean.CompleteAwardTaskData
import cn.org.dalrifen.solterex.databinding.ArticleLayoutAwardTimingBinding
import cn.org.dalrifen.solterex.engine.view.IBaseView
import cn.org.dalrifen.solterex.expansion.getDp
import cn.org.dalrifen.solterex.expansion.setIsShow
import cn.org.dalrifen.solterex.network.ApiManager
import cn.org.dalrifen.solterex.network.base.Result
import cn.org.dalrifen.solterex.network.rxjava.FlagCallbackWrapper
import cn.org.dalrifen.solterex.utils.ToastHelper
import cn.org.dalrifen.solterex.utils.UserUtils

class AwardTaskManager(private val awardTaskId:Long, view: IBaseView, callback: OnAwardTaskCallback):BaseTimingTaskManager(view,callback) {
    private var binding :ArticleLayoutAwardTimingBinding? = null
    override fun fetchTask(){
        // A non-positive id means there is no task, so no request is sent.
        if(awardTaskId <= 0){
            return
        }
        view.autoCompose(ApiManager.getInstance().ktServiceV2.getAwardTask(AwardTaskBody(awardTaskId))).subscribe(object :
            FlagCallbackWrapper<Result<AwardTaskData>>(8,view){
            override fun onSuccess(t: Result<AwardTaskData>) {
                handleTaskData(t.body)
            }
        })
    }
    private fun handleTaskData(data :AwardTaskData){
        // Finished tasks start no timer and show no label.
        if(data.finished){
            return
        }
        initTask(data.hint,data.duration,data.canPromptUser(),data.todayDuration)
    }
    override fun completeAwardedTask(showFeedback:Boolean) {
        // A call with feedback uses the same flag as fetchTask, while a silent call passes 0.
        val flag = if(showFeedback) 8 else 0
        view.autoCompose(ApiManager.getInstance().ktServiceV2.completeAwardTask(AwardTaskBody(awardTaskId))).subscribe(object : FlagCallbackWrapper<Result<CompleteAwardTaskData>>(flag,view){
            override fun onSuccess(t: Result<CompleteAwardTaskData>) {
                t.body?.let {
                    if(showFeedback) {
                        ToastHelper.show(this@AwardTaskManager.view.myContext, it.hint)
                    }
                    // Stores the returned total points, or 0 when the server sends none.
                    UserUtils.saveYimi(it.totalPoints ?: 0)
                }
                // Runs even when the body is null, but only when feedback is shown.
                if(showFeedback){
                    onTaskCompleted(true)
                }
            }
            override fun onError(msg: String, code: Int) {
                super.onError(msg, code)
                if(showFeedback){
                    onTaskCompleted(false)
                }
            }
        })
    }
    override fun initTask(hint:String?,duration:Long,canPrompt: Boolean,todayDuration:Long?){
        super.initTask(hint, duration, canPrompt,todayDuration)
        // With duration 60 and todayDuration 60, the timer built by super gets 0 ms and its
        // start() returns at once, so completion is sent here instead. A todayDuration above
        // duration takes the same path.
        if((todayDuration ?: 0L)>=duration){
            completeAwardedTask(canPrompt)
        }
    }
    override fun addTimingView() {
        // Without a parent no label is added, and since binding stays null, later updates do
        // nothing.
        val parent = callback.awardTimingParent ?: return
        val timingBinding = ArticleLayoutAwardTimingBinding.bind(View.inflate(view.myContext,R.layout.article_layout_award_timing,null))
        val view = timingBinding.root
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.END or Gravity.BOTTOM
            rightMargin = getDp(18)
            bottomMargin = getDp(30)
        }
        parent.addView(view, params)
        // Shows 0 seconds until the first tick arrives.
        updateTiming(0)
        // Applies any setTimingShow call made before the label existed.
        timingBinding.root.setIsShow(timingShowing)
        binding = timingBinding
    }
    override fun updateTiming(seconds: Int) {
        binding?.tvTiming?.text = view.myContext.getString(R.string.article_format_scan_second,seconds)
    }
    override fun setTimingVisible(visible: Boolean) {
        binding?.root?.setIsShow(visible)
    }

    private fun onTaskCompleted(success: Boolean) {
        if (success) {
            binding?.tvTiming?.run {
                setText(R.string.completed)
                // The label is removed two seconds after the completed text appears.
                postDelayed({ dismissDelayed(this@AwardTaskManager) }, 2000L)
            }
        } else {
            removeTimingView()
        }
    }
    private fun dismissDelayed(manager: AwardTaskManager) {
        manager.removeTimingView()
    }
    private fun removeTimingView() {
        // Calling this twice is harmless because binding is cleared below.
        val binding = binding ?: return
        val view = binding.root
        view.setIsShow(false)
        (view.parent as? ViewGroup)?.removeView(view)
        this.binding = null
    }
}
