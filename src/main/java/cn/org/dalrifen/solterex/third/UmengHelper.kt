/*
 * Every Umeng Share call is gated on a ThirdInit state. Work passed to afterInit waits in a list
 * until onInited marks the SDK ready and drains it. The first waiting caller whose setIniting call
 * returns true triggers onInited itself. wxAuth runs its platform-info request through that gate.
 * The activity hooks skip the SDK entirely until it is ready.
 */
package cn.org.dalrifen.solterex.third

import android.app.Activity
import android.content.Intent
import cn.org.dalrifen.solterex.engine.view.IBaseView
import cn.org.dalrifen.solterex.utils.IWxAuth
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * The app's use of Umeng Share: work that needs the SDK waits for its init ([afterInit]),
 * WeChat login through the SDK ([wxAuth]), and the activity hooks the SDK asks for.
 */
object UmengHelper {
    private val state = ThirdInit()
    /**
     * Holds the blocks waiting for init; it is only touched while this object's monitor is held.
     */
    private val pending = mutableListOf<() -> Unit>()

    /** Marks the SDK ready and runs the blocks that waited for it, in the order they came. */
    @JvmStatic
    fun onInited() {
        // Copies and clears the list under the lock, then runs the blocks outside it. A block
        // added after the state is set sees it as ready and runs at once instead of joining a list
        // already taken.
        val blocks = synchronized(this) {
            state.setInited()
            pending.toList().also { pending.clear() }
        }
        blocks.forEach { it() }
    }

    /**
     * Runs the block now when the SDK is ready, else after [onInited]; the first waiting block
     * starts the init, which here has nothing to load, so it completes at once.
     */
    @JvmStatic
    fun afterInit(block: () -> Unit) {
        val runNow = synchronized(this) {
            if (state.isInited()) true else {
                pending.add(block)
                false
            }
        }
        if (runNow) {
            block()
        } else if (state.setIniting()) {
            onInited()
        }
    }

    /**
     * Asks WeChat, through Umeng, for the user's info and answers with nickname, openid and
     * unionid; a screen that is no activity, a cancel or an error goes to the callback's own
     * methods.
     */
    @JvmStatic
    fun wxAuth(view: IBaseView, callback: IWxAuth) {
        val activity = view.myContext as? Activity
        if (activity == null) {
            callback.onError()
            return
        }
        afterInit {
            UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, object : UMAuthListener {
                override fun onStart(platform: SHARE_MEDIA) {}

                override fun onComplete(platform: SHARE_MEDIA, action: Int, data: Map<String, String>?) {
                    // A null map is read as empty and so ends in onError. Name and unionid fall
                    // back to empty strings, but a missing openid fails the login.
                    val info = data ?: emptyMap()
                    val openid = info["openid"]
                    if (openid.isNullOrEmpty()) {
                        callback.onError()
                    } else {
                        callback.onSuccess(info["name"] ?: "", openid, info["unionid"] ?: "")
                    }
                }

                override fun onError(platform: SHARE_MEDIA, action: Int, t: Throwable?) {
                    callback.onError()
                }

                override fun onCancel(platform: SHARE_MEDIA, action: Int) {
                    callback.onCancel()
                }
            })
        }
    }

    @JvmStatic
    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        if (state.isInited()) {
            UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data)
        }
    }

    @JvmStatic
    fun release(activity: Activity) {
        if (state.isInited()) {
            UMShareAPI.get(activity).release()
        }
    }
}
