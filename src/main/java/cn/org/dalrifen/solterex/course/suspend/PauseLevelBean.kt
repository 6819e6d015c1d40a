/*
 * Holds, in one integer, why a live page might switch to small window play. The value is 0 after
 * openNewPage, 1 after the screen-off receiver fires, 2 after closePage, 3 after backend and 4
 * after a user tap. isShould2SmallWindowPlay turns it into a yes or no. The screen-off value can
 * only be reached after register has run.
 */
package cn.org.dalrifen.solterex.course.suspend

import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import cn.org.dalrifen.solterex.utils.ActivityStack

class PauseLevelBean {

    private var state = 0

    private var screenOffReceiver: OffScreenReceiver? = null

    var isResumeWhenBackend = false

    /**
     * 判断App是否迁移到后台运行
     */
    fun backend() = (state == 0).also {
        if (it) {
            state = 3
        }
    }

    /**
     * 关闭页面
     */
    fun closePage() {
        // A user tap (state 4) is not replaced by a later close.
        if (state == 4) {
            return
        }
        state = 2
    }

    /**
     * State 2 gives true only when auto play is on and the previous activity either does not
     * implement ISupportSmallWindowPlay or reports support. State 3 just follows the auto setting.
     */
    fun isShould2SmallWindowPlay() =
        when (state) {
            0, 1 -> false
            4 -> true
            2 -> {
                if(!SmallWindowPlay.isAutoSmallWindowPlay()){
                    false
                }else{
                    val preActivity= ActivityStack.getInstance()
                        .getPreviousActivity()
                    val preSupport=preActivity as? ISupportSmallWindowPlay
                    if(preSupport!=null&&!preSupport.isSupportSmallWindowPlayShow()){
                        //这个界面说不支持小窗播放
                        false
                    }else{
                        true
                    }
                }
            }
            else -> SmallWindowPlay.isAutoSmallWindowPlay()
        }

    fun openNewPage() {
        state = 0
    }

    /**
     * 用户点击小窗播放
     */
    fun userClickSmallWindowPlay() {
        state = 4
    }

    fun register(context: Context?) {
        if (screenOffReceiver == null) {
            screenOffReceiver = OffScreenReceiver().apply {
                setCallback {
                    state = 1
                }
            }
        }
        context?.registerReceiver(
            screenOffReceiver!!,
            IntentFilter(Intent.ACTION_SCREEN_OFF)
        )
    }

    fun unregister(context: Context?) {
        if (screenOffReceiver != null && context != null) {
            context.unregisterReceiver(screenOffReceiver)
        }
    }
}
