/*
 * Turns a tapped share channel into an action. handleIconClick refuses channels whose app is not
 * installed, then reports the tap to the listener and dispatches by id. dispatchShareType copies
 * the link, delegates to TumourGuideFragment, or forwards to a ShareCallback hook, and the
 * before-hooks can veto copying or sharing.
 */
package share

import android.app.Activity
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.engine.bean.ShareBean
import cn.org.dalrifen.solterex.engine.bean.ShareIconBean
import cn.org.dalrifen.solterex.utils.SystemUtils
import cn.org.dalrifen.solterex.utils.ToastUtils

/**
 * The listener defaults to a plain ShareCallback but may be set to null, in which case every
 * listener call below is skipped.
 */
class ShareHelper(val activity: Activity?, var shareBean: ShareBean?, var listener: ShareCallback? = ShareCallback()) {
    /**
     * 分享图标点击[ShareIconBean]
     */
    fun handleIconClick(shareIconBean: ShareIconBean) {
        val packageName = shareIconBean.packageName
        //安装了应用或者不需要安装应用
        val installed = packageName.isNullOrEmpty() ||
            SystemUtils.isAppInstalled(activity, packageName)
        if (installed) {
            // The screen hears the tapped channel first (its share statistics), then the share runs.
            listener?.onIconClick(shareIconBean.id)
            // The dispatch runs with the id even though that id was already reported to the
            // listener.
            dispatchShareType(shareIconBean.id)
        } else {
            ToastUtils.showResToastAt(activity, R.string.common_app_not_installed)
        }
    }

    /**
     * 根据分享类型分发
     * @param shareType 分享类型
     */
    fun dispatchShareType(shareType: Int?) {
        // A null type shows an error toast and dispatches nothing.
        if (shareType == null) {
            ToastUtils.showResToastAt(activity, R.string.share_type_error)
            return
        }
        when (shareType) {
            5 -> {
                // Only an explicit false cancels; a null listener does not.
                if (listener?.beforeCopyLink() == false) {
                    return
                }
                val shareUrl = shareBean?.shareUrl
                // Because this is a safe call, a null listener leaves its arguments unevaluated,
                // so nothing is copied.
                listener?.onCopyLink(SystemUtils.copyToClipboard(activity, shareUrl), shareUrl)
            }
            3, 4, 14, 16 -> {
                if (listener?.beforeShare() == false) {
                    return
                }
                TumourGuideFragment(shareBean, listener).share(activity, shareType)
            }
            6 -> {
                listener?.onShareImage()
            }
            7 -> {
                listener?.onShareWechatFriend()
            }
            8 -> {
                listener?.onShareWechatMoments()
            }
            9 -> {
                listener?.onShareWechatFlowers()
            }
            17 -> {
                listener?.onCustomShareYy()
            }
            18 -> {
                listener?.onCustomShareHh()
            }
            else -> {
                // Example: 103 goes to onCustomShare(103), while unlisted ids such as 0 or 2 fall
                // to onSharePoster.
                if (shareType > 100) {
                    listener?.onCustomShare(shareType)
                } else {
                    listener?.onSharePoster()
                }
            }
        }
    }
}
