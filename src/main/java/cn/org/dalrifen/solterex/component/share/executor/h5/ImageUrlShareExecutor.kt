/*
 * Shares the image referenced by ShareBean.shareImg to the platform fixed at construction, through
 * Umeng's ShareAction.
 */
package cn.org.dalrifen.solterex.component.share.executor.h5

import android.app.Activity

import cn.org.dalrifen.solterex.component.share.executor.IShareExecutor
import cn.org.dalrifen.solterex.engine.bean.ShareBean

import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage

class ImageUrlShareExecutor(val platform: SHARE_MEDIA) : IShareExecutor<ShareBean>() {
    override fun _doShare(activity: Activity?, data: ShareBean, listener: UMShareListener?) {
        // The same source is wrapped twice, once as the shared image and once as its thumbnail;
        // the empty text makes the share image-only.
        val umImage = UMImage(activity, data.shareImg).apply {
            setThumb(UMImage(activity, data.shareImg))
        }
        ShareAction(activity)
                .setPlatform(platform)
                .setCallback(listener)
                .withText("")
                .withMedia(umImage)
                .share()
    }

}
