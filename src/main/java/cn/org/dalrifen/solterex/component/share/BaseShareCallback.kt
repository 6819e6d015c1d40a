/*
 * Adapts the UMeng share listener into app-level hooks. The SDK's start and result callbacks are
 * turned into integer share ids and passed to overridable methods, while cancel and error show
 * toasts directly. The other open methods are permissive or no-op defaults that ShareIconClick
 * calls when an icon is chosen, so a subclass overrides only the hooks it needs.
 */
package cn.org.dalrifen.solterex.component.share

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.engine.AppEngine
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.ToastHelper

import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

open class BaseShareCallback : UMShareListener {

    /**
     * ShareIconClick checks canCopy before copying and canShare before starting a channel share;
     * returning false makes it stop without any feedback.
     */
    open fun canCopy(): Boolean {
        return true
    }

    open fun canShare(): Boolean {
        return true
    }

    open fun onShareStart(shareId: Int) {}

    /**
     * Returning true suppresses the generic success toast in onResult; the default false lets that
     * toast show.
     */
    open fun onShareSuccess(shareId: Int): Boolean {
        return false
    }

    open fun onClickH5Custom(id: Int) {}

    open fun onClickUgcEdit() {}

    open fun onClickUgcDelete() {}

    open fun onClickTextSize() {}

    open fun onClickPoster() {}

    /** A share icon was tapped; iconType is the icon's channel id. */
    open fun onIconClick(iconType: Int) {}

    /** A share icon was long-pressed; return true when handled here. */
    open fun onIconLongPress(iconType: Int): Boolean {
        return false
    }

    open fun playSetting() {}

    open fun smallPlay() {}

    /**
     * Default feedback after ShareIconClick copies the share URL: success shows the copy hint, and
     * failure shows the missing-parameter message.
     */
    open fun onCopyResult(success: Boolean, ul: String?) {
        ToastHelper.show(
            AppEngine.getInstance().applicationContext,
            if (success) R.string.hint_copy_success else R.string.lack_of_necessary_parameters
        )
    }

    open fun onUnsupport() {
        ToastHelper.show(AppEngine.getInstance().applicationContext, R.string.unsupport_operation)
    }

    override fun onStart(media: SHARE_MEDIA?) {
        onShareStart(toShareId(media))
    }

    override fun onResult(media: SHARE_MEDIA?) {
        if (false == onShareSuccess(toShareId(media))) {
            ToastHelper.show(
                AppEngine.getInstance().applicationContext,
                R.string.share_success_des
            )
        }
    }

    override fun onError(media: SHARE_MEDIA?, throwable: Throwable?) {
        // Logs only when the throwable has a non-empty message; the failure toast below is shown
        // in every case.
        throwable?.message?.also {
            if (it.isNotEmpty()) {
                LogUtils.e(throwable)
            }
        }
        ToastHelper.show(AppEngine.getInstance().applicationContext, R.string.share_fail)
    }

    override fun onCancel(media: SHARE_MEDIA?) {
        ToastHelper.show(AppEngine.getInstance().applicationContext, R.string.share_cancel)
    }

    /**
     * Maps the SDK channel to the icon ids that ShareIconClick uses for the same channels, e.g.
     * WEIXIN_CIRCLE becomes 4; null and any other channel become -1.
     */
    private fun toShareId(media: SHARE_MEDIA?): Int {
        if (null == media) return -1
        return when (media) {
            SHARE_MEDIA.WEIXIN -> 3
            SHARE_MEDIA.WEIXIN_CIRCLE -> 4
            SHARE_MEDIA.WXWORK -> 14
            else -> -1
        }
    }
}
