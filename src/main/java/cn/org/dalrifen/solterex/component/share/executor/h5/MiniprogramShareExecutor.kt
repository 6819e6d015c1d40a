/*
 * Shares a mini program card through Umeng to the platform fixed at construction. webpageUrl goes
 * into the UMMin constructor, hdImageUrl only into its thumbnail, and shareTitle, shareBrief, path
 * and userName fill the card. shareTitle is also sent as the share text.
 */
package cn.org.dalrifen.solterex.component.share.executor.h5

import android.app.Activity

import cn.org.dalrifen.solterex.component.share.executor.IShareExecutor
import cn.org.dalrifen.solterex.engine.bean.ShareBean

import com.umeng.socialize.Config
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMMin

class MiniprogramShareExecutor(val platform: SHARE_MEDIA) : IShareExecutor<ShareBean>() {
    override fun _doShare(activity: Activity?, data: ShareBean, listener: UMShareListener?) {
        val umMin = UMMin(data.webpageUrl)
        val umImage = UMImage(activity, data.hdImageUrl)
        // 1: test build of the mini program, 2: preview build
        when (data.miniprogramType) {
            1 -> {
                // Only values 1 and 2 call into Config; any other value, including 0, makes no
                // Config call before sharing.
                Config.setMiniTest()
            }
            2 -> {
                Config.setMiniPreView()
            }
            else -> {
            }
        }
        umMin.apply {
            setThumb(umImage)
            title = data.shareTitle
            description = data.shareBrief
            setPath(data.path)
            setUserName(data.userName)
        }
        ShareAction(activity)
                .setPlatform(platform)
                .setCallback(listener)
                .withText(data.shareTitle)
                .withMedia(umMin)
                .share()
    }

}
