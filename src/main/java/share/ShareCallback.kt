/*
 * Maps the named share hooks onto the BaseShareCallback methods canCopy, onCopyResult, canShare,
 * onClickPoster and onClickH5Custom, so a screen can override either layer.
 */
package share

import cn.org.dalrifen.solterex.component.share.BaseShareCallback

/**
 * What a screen hears from [ShareHelper]: checks before copying or sharing, and the channel
 * actions ShareHelper does not perform itself. By default copying and sharing go ahead, the
 * copy result is shown as a toast, custom channels go to onClickH5Custom and the poster channel to
 * onClickPoster.
 */
open class ShareCallback : BaseShareCallback() {
    open fun beforeCopyLink(): Boolean = canCopy()

    open fun onCopyLink(success: Boolean, url: String?) = onCopyResult(success, url)

    open fun beforeShare(): Boolean = canShare()

    /**
     * The image hook and the poster hook both end in onClickPoster, so overriding onClickPoster
     * covers both of them.
     */
    open fun onShareImage() = onClickPoster()

    /**
     * The WeChat hooks and onCustomShareYy and onCustomShareHh are empty here; overriding them is
     * the only way a screen reacts to those channels.
     */
    open fun onShareWechatFriend() {}

    open fun onShareWechatMoments() {}

    open fun onShareWechatFlowers() {}

    open fun onCustomShareYy() {}

    open fun onCustomShareHh() {}

    open fun onCustomShare(shareType: Int) = onClickH5Custom(shareType)

    open fun onSharePoster() = onClickPoster()
}
