/*
 * Shares an image sent as Base64 text in ShareBean.shareImg to the platform fixed at construction,
 * through Umeng's ShareAction.
 */
package cn.org.dalrifen.solterex.component.share.executor.h5

import android.app.Activity

import cn.org.dalrifen.solterex.component.share.executor.IShareExecutor
import cn.org.dalrifen.solterex.engine.bean.ShareBean
import cn.org.dalrifen.solterex.utils.StringUtil

import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage

class ImageBase64ShareExecutor(val platform: SHARE_MEDIA) : IShareExecutor<ShareBean>() {
    override fun _doShare(activity: Activity?, data: ShareBean, listener: UMShareListener?) {
        // The decoded bitmap is wrapped twice, as the shared image and as its thumbnail; the empty
        // text keeps the share image-only.
        val umImage = StringUtil.base64CodeToBitmap(data.shareImg).let {
            UMImage(activity, it).apply {
                setThumb(UMImage(activity, it))
            }
        }
        ShareAction(activity)
                .setPlatform(platform)
                .setCallback(listener)
                .withText("")
                .withMedia(umImage)
                .share()
    }

}
