/*
 * Adapts IShareExecutor for subclasses: the executor's _doShare hook passes its activity, data and
 * listener unchanged to share, which each platform subclass implements.
 */
package app.sharebase

import android.app.Activity
import cn.org.dalrifen.solterex.component.share.executor.IShareExecutor
import com.umeng.socialize.UMShareListener

/**
 * One way of sharing data to a platform; doShare runs share once the share SDK is ready.
 */
abstract class ShareBase<T> : IShareExecutor<T>() {
    abstract fun share(activity: Activity?, data: T, uiStatusListener: UMShareListener?)

    override fun _doShare(activity: Activity?, data: T, listener: UMShareListener?) {
        share(activity, data, listener)
    }
}
