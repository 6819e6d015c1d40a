/*
 * Dispatches a chosen share icon by its integer id. The bean overload first refuses icons whose
 * target app is not installed, then delegates to the id overload. Channel ids hand the share data
 * and callback to TumourGuideFragment, action ids call the matching BaseShareCallback hook, id 5
 * copies the share URL, and ids above 100 go to the custom H5 hook.
 */
package cn.org.dalrifen.solterex.component.share

import android.app.Activity

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.engine.bean.ShareBean
import cn.org.dalrifen.solterex.engine.bean.ShareIconBean
import cn.org.dalrifen.solterex.utils.SystemUtil
import cn.org.dalrifen.solterex.utils.ToastHelper
import share.TumourGuideFragment

/**
 * With a null callback, action ids do nothing and the canShare and canCopy checks do not block,
 * because a null result is never equal to false.
 */
class ShareIconClick(
    private val activity: Activity?,
    var shareData: ShareBean?,
    var callback: BaseShareCallback? = BaseShareCallback()
) {

    val context: Activity?
        get() = activity

    fun clickIcon(sib: ShareIconBean) {
        // A missing app shows an install prompt and nothing is dispatched; a null or empty package
        // name skips this check.
        val pkgName = sib.packageName
        if (!pkgName.isNullOrEmpty() && false == SystemUtil.isPkgInstalled(
                activity,
                pkgName
            )
        ) {
            ToastHelper.show(activity, R.string.share_after_install_app)
            return
        }

        clickIcon(sib.id)
    }

    fun clickIcon(integer: Int?) {
        // A null id only shows the missing-parameter toast.
        if (null == integer) {
            ToastHelper.show(activity, R.string.lack_of_necessary_parameters)
            return
        }
        when (integer) {
            // WeChat, WeChat moments
            3, 4 -> {
                // A null callback gives null here, which is not false, so the share still
                // proceeds.
                if (callback?.canShare() == false) return
                // Ids 3, 4, 14 and 16 all go to TumourGuideFragment with the same id.
                TumourGuideFragment(shareData, callback).share(activity, integer)
            }
            // WeCom
            14 ->{
                if (callback?.canShare() == false) return
                TumourGuideFragment(shareData, callback).share(activity, integer)
            }
            16 -> {
                if (callback?.canShare() == false) return
                TumourGuideFragment(shareData, callback).share(activity, integer)
            }
            8 -> {
                callback?.onClickUgcEdit()
            }
            9 -> {
                callback?.onClickUgcDelete()
            }
            7 -> {
                callback?.onClickTextSize()
            }
            17 -> {
                callback?.playSetting()
            }
            18 -> {
                callback?.smallPlay()
            }
            5 -> {
                if (callback?.canCopy() == false) return
                val shareUrl = shareData?.shareUrl
                // The copy result and the URL, which may be null, go to onCopyResult; the base
                // version turns them into a toast.
                val copied = SystemUtil.copy(activity, shareUrl)
                callback?.onCopyResult(copied, shareUrl)
            }
            6 -> {
                callback?.onClickPoster()
            }
            else -> {
                // Ids above 100 are custom H5 actions
                if (integer > 100) {
                    callback?.onClickH5Custom(integer)
                } else {
                    // This branch is reached by id 100 and by every unmatched lower id, such as 2
                    // or -1.
                    callback?.onUnsupport()
                }
            }
        }
    }
}
