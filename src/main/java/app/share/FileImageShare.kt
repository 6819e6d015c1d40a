/*
 * Shares an image read from a local file to the platform chosen at construction, with shareTitle
 * as the accompanying text. The bean's shareImg is treated as a file path for both the image and
 * its thumbnail.
 */
package app.share

import android.app.Activity
import cn.org.dalrifen.solterex.engine.bean.ShareBean
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import java.io.File
import app.sharebase.ShareBase

class FileImageShare(val platform: SHARE_MEDIA) :
    ShareBase<ShareBean>() {
    override fun share(
        activity: Activity?,
        data: ShareBean,
        uiStatusListener: UMShareListener?
    ) {
        val shareImg = data.shareImg
        // Two separate UMImage objects are built from the same path, one as the image and one as
        // its thumbnail.
        val img = UMImage(activity, File(shareImg))
        val thumb = UMImage(activity, File(shareImg))
        img.setThumb(thumb)
        ShareAction(activity).setPlatform(platform).setCallback(
            uiStatusListener
        ).withText(data.shareTitle)
            .withMedia(img)
            .share()
    }
}
