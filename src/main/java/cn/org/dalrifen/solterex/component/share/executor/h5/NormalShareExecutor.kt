/*
 * Shares a web link card to the platform fixed at construction: shareUrl is the UMWeb target and
 * shareImg its thumbnail, and shareTitle serves as both the card title and the share text.
 */
package cn.org.dalrifen.solterex.component.share.executor.h5

import android.app.Activity

import cn.org.dalrifen.solterex.component.share.executor.IShareExecutor
import cn.org.dalrifen.solterex.engine.bean.ShareBean

import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

class NormalShareExecutor(val platform: SHARE_MEDIA) : IShareExecutor<ShareBean>() {
    override fun _doShare(activity: Activity?, data: ShareBean, listener: UMShareListener?) {
        val umImage = UMImage(activity, data.shareImg)
        var web = UMWeb(data.shareUrl)
        web.title = data.shareTitle//标题
        web.setThumb(umImage)  //缩略图
        web.description = data.shareBrief//描述
        // Unlike the image executors, the text sent alongside the card is the title rather than
        // empty.
        ShareAction(activity)
                .setPlatform(platform)
                .setCallback(listener)
                .withText(data.shareTitle)
                .withMedia(web)
                .share()
    }

}
