/*
 * Shares an image to the platform chosen at construction, decoding the bean's shareImg from a
 * base64 string into a bitmap. That one bitmap serves as both the image and its thumbnail, and the
 * share text is empty; results go to the given UMeng listener.
 */
package app.share

import android.app.Activity
import cn.org.dalrifen.solterex.engine.bean.ShareBean
import cn.org.dalrifen.solterex.utils.StringUtil
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import app.sharebase.ShareBase

class BitmapImageShare(val platform: SHARE_MEDIA) :
    ShareBase<ShareBean>() {
    override fun share(
        activity: Activity?,
        data: ShareBean,
        uiStatusListener: UMShareListener?
    ) {
        // Here shareImg must hold base64 image data, not a path or URL.
        val bitmap = StringUtil.base64CodeToBitmap(data.shareImg)
        val img = UMImage(activity, bitmap)
        val thumb = UMImage(activity, bitmap)
        img.setThumb(thumb)
        ShareAction(activity).setPlatform(platform).setCallback(
            uiStatusListener
        ).withText("")
            .withMedia(img)
            .share()
    }
}
