/*
 * Shares an image to the platform chosen at construction, passing the bean's shareImg string
 * straight to UMImage instead of a File or bitmap. The same source serves as the thumbnail, and
 * the text is empty.
 */
package app.share

import android.app.Activity
import cn.org.dalrifen.solterex.engine.bean.ShareBean
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import app.sharebase.ShareBase

class PathImageShare(val platform: SHARE_MEDIA) :
    ShareBase<ShareBean>() {
    override fun share(
        activity: Activity?,
        data: ShareBean,
        uiStatusListener: UMShareListener?
    ) {
        val shareImg = data.shareImg
        // Unlike FileImageShare, the string is not wrapped in a File.
        val img = UMImage(activity, shareImg)
        val thumb = UMImage(activity, shareImg)
        img.setThumb(thumb)
        ShareAction(activity).setPlatform(platform).setCallback(
            uiStatusListener
        ).withText("")
            .withMedia(img)
            .share()
    }
}
