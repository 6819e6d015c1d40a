/*
 * Base for share executors typed by their data: doShare runs the subclass's _doShare inside a
 * UmengHelper.afterInit callback, so subclasses implement only _doShare.
 */
package cn.org.dalrifen.solterex.component.share.executor

import android.app.Activity

import cn.org.dalrifen.solterex.third.UmengHelper

import com.umeng.socialize.UMShareListener

abstract class IShareExecutor<T> {
    fun doShare(activity: Activity?, data: T, listener: UMShareListener?) {
        UmengHelper.afterInit { _doShare(activity, data, listener) }
    }

    protected abstract fun _doShare(activity: Activity?, data: T, listener: UMShareListener?)
}
