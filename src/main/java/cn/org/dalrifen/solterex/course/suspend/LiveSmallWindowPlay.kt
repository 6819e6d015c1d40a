/*
 * Moves a web page's live video into a floating small window when the page closes, when the app
 * goes to the background, or when the user taps the small window action. Each path fetches play
 * info from the DWebView as JSON, builds a controller and hands it to SmallWindowPlay.toSmallPlay.
 * A PauseLevelBean, registered for screen-off broadcasts in init, records which trigger happened
 * and gates the move. clear must run on teardown to unregister it and drop pending callbacks.
 */
package cn.org.dalrifen.solterex.course.suspend

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.live.player.base.ISmallWindowController
import cn.org.dalrifen.solterex.module.web.call_handler.getSmallWindowPlayInfo
import cn.org.dalrifen.solterex.player.base.PlayerParams
import cn.org.dalrifen.solterex.player.impl.PlayerControlFactory
import cn.org.dalrifen.solterex.player.impl.TxPullControler
import cn.org.dalrifen.solterex.utils.JsonUtil
import cn.org.dalrifen.solterex.utils.ToastHelper
import cn.org.dalrifen.solterex.view.activity.MainActivity

import wendu.dsbridge.DWebView

class LiveSmallWindowPlay(
    private val activity: Activity?,
    private val webView: DWebView,
    private val url: String
) {

    private var pauseLevel = PauseLevelBean()

    private val handler = Handler(Looper.getMainLooper())

    init {
        pauseLevel.register(activity)
    }

    /**
     * The close is recorded first, unless a user tap already set the state. The activity finishes
     * and the state resets whether or not the small window started.
     */
    fun closePage() {
        pauseLevel.closePage()
        requestSmallWindowPlay {
            pauseLevel.openNewPage()
            activity?.finish()
        }
    }

    fun checkSmallWindowPlayOnBackend() {
        // backend() succeeds only from the reset state and then leaves it, so repeated calls do
        // nothing until openNewPage runs.
        if (!pauseLevel.backend()) {
            return
        }
        // If a screen-off callback sets the state to 1 during the 500 ms wait, the request skips
        // small window play.
        handler.postDelayed({
            requestSmallWindowPlay {
                pauseLevel.openNewPage()
            }
        }, 500)
    }

    fun clear() {
        pauseLevel.unregister(activity)
        handler.removeCallbacksAndMessages(null)
    }

    private fun createController(info: LiveSmallWindowPlayInfo): ISmallWindowController {
        val controller: ISmallWindowController
        // A liveState of 9 or a true fakeLive selects PlayerControlFactory.getTxInstance; every
        // other case uses a new TxPullControler.
        if (info.liveState == 9 || info.fakeLive == true) {
            controller = PlayerControlFactory.getTxInstance()
        } else {
            controller = TxPullControler()
        }
        return controller
    }

    fun clickSmallWindowPlay() {
        //用户点击小窗播放
        pauseLevel.userClickSmallWindowPlay()
        if (!pauseLevel.isShould2SmallWindowPlay()) {
            pauseLevel.openNewPage()
            return
        }
        fetchSmallWindowPlayInfo {
            when {
                it == null -> {
                    ToastHelper.show(activity, R.string.lack_of_necessary_parameters)
                    pauseLevel.openNewPage()
                }
                !it.enable -> {
                    //不允许小窗播放
                    ToastHelper.show(activity, R.string.course_current_video_state_unsupport_small_play)
                    pauseLevel.openNewPage()
                }
                else -> {
                    // Type 0 keeps the page and resets the state. For other types, a successful
                    // start opens MainActivity for type 2 and finishes this activity otherwise.
                    val type = SmallWindowPlay.getClickSmallPlayType(activity)
                    if (type == 0) {
                        pauseLevel.openNewPage()
                    } else if (startSmallPlay(it)) {
                        if (type == 2) {
                            activity?.startActivity(
                                Intent(
                                    activity,
                                    MainActivity::class.java
                                )
                            )
                        } else {
                            activity?.finish()
                        }
                    } else {
                        pauseLevel.openNewPage()
                    }
                }
            }
        }
    }

    private fun requestSmallWindowPlay(function: (success: Boolean) -> Unit) {
        //用户有了下一步动作，不再进行小窗播放
        if (!pauseLevel.isShould2SmallWindowPlay() || activity == null || !SmallWindowPlay.checkFloatWindowPermission(
                activity
            )
        ) {
            function(false)
            return
        }
        fetchSmallWindowPlayInfo {
            if (it != null && it.enable) {
                function(startSmallPlay(it))
            } else {
                function(false)
            }
        }
    }

    private fun fetchSmallWindowPlayInfo(function: (data: LiveSmallWindowPlayInfo?) -> Unit) {
        webView.getSmallWindowPlayInfo({
            var data: LiveSmallWindowPlayInfo? = null
            runCatching {
                // Only a non-empty String is parsed; a parse failure is printed and leaves data
                // null, which callers treat as missing info.
                if (it is String && it.isNotEmpty()) {
                    try {
                        data = JsonUtil.gson.fromJson(it, LiveSmallWindowPlayInfo::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            function(data)
        }, {
            function(null)
        })
    }

    private fun startSmallPlay(info: LiveSmallWindowPlayInfo): Boolean {
        val controller = createController(info)
        // A null progress starts from 0.
        controller.setSource(PlayerParams(info.playUrl, 0, info.progress ?: 0))
        return SmallWindowPlay.toSmallPlay(controller, SmallPlayBean.live(url, info))
    }
}
