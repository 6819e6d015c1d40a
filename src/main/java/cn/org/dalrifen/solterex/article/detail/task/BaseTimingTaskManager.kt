/*
 * Base class for timed tasks. loadTask fetches only for logged-in users, and subclasses then call
 * initTask with the task data. initTask builds an ArticleTaskTimer for the remaining time and
 * starts it when callback.isShow is true. start() and stop() resume and pause that timer. When it
 * finishes, the timer is dropped and completeAwardedTask runs.
 */
package cn.org.dalrifen.solterex.article.detail.task

import android.text.TextUtils
import cn.org.dalrifen.solterex.engine.view.IBaseView
import cn.org.dalrifen.solterex.utils.UserUtils

abstract class BaseTimingTaskManager(protected val view: IBaseView, protected val callback: OnAwardTaskCallback){
    protected var timer:ArticleTaskTimer? = null
    protected var started = false //是否开始过
    protected var timingShowing = true //是否正在显示计时浮窗
    protected abstract fun fetchTask()
    protected abstract fun addTimingView()
    protected abstract fun updateTiming(seconds:Int)
    protected abstract fun setTimingVisible(visible:Boolean)
    protected abstract fun completeAwardedTask(showFeedback:Boolean = true)
    fun loadTask(){
        if(!UserUtils.isLogin()){
            return
        }
        fetchTask()
    }
    protected fun stopTimer(){
        timer?.stop()
        timer = null
    }
    fun setTimingShow(show:Boolean){
        timingShowing = show
        setTimingVisible(show)
    }
    fun start(){
        timer?.start()
    }
    open fun stop(){
        timer?.stop()
    }
    protected open fun initTask(hint:String?, duration:Long, canPrompt: Boolean = true,todayDuration:Long? = null){//计算还需要计时多长事件
        if(!TextUtils.isEmpty(hint) && canPrompt){
            view.showToast(hint)
        }
        // duration and todayDuration are seconds, converted here to milliseconds: duration 30 with
        // todayDuration 10 gives 20000 ms.
        timer = ArticleTaskTimer(1000*(duration-(todayDuration ?: 0)),object :OnTimingListener{
            override fun onStart() {
                // onStart fires on every resume, so this guard makes sure the label is added only
                // once.
                if(started){
                    return
                }
                started = true
                if(canPrompt) {
                    addTimingView()
                }
            }
            override fun onFinish() {
                // Clearing the timer makes any later start() a no-op.
                timer = null
                completeAwardedTask(canPrompt)
            }

            override fun onTiming(remaining:Long) {
                if(canPrompt) {
                    // Shows elapsed seconds of the full duration: with duration 30 and 18 seconds
                    // remaining, it shows 12.
                    updateTiming((duration - remaining).toInt())
                }
            }
        })
        if(callback.isShow) {
            timer?.start()
        }
    }
}
