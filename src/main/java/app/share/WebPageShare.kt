/*
 * Shares a web link to the platform chosen at construction. A UMWeb built from shareUrl carries
 * the title, a thumbnail loaded from shareImg and the brief as its description, and shareTitle is
 * also sent as the share text.
 */
package app.share

import android.app.Activity
import cn.org.dalrifen.solterex.engine.bean.ShareBean
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import app.sharebase.ShareBase

class WebPageShare(val platform: SHARE_MEDIA) :
    ShareBase<ShareBean>() {
    override fun share(
        activity: Activity?,
        data: ShareBean,
        uiStatusListener: UMShareListener?
    ) {
        // The thumbnail comes from shareImg, not from hdImageUrl, which MiniProgramShare uses.
        val image = UMImage(activity, data.shareImg)
        val web = UMWeb(data.shareUrl)
        web.setTitle(data.shareTitle) //标题
        web.setThumb(image) //缩略图
        web.setDescription(data.shareBrief) //描述
        ShareAction(activity).setPlatform(platform).setCallback(
            uiStatusListener
        ).withText(data.shareTitle)
            .withMedia(web)
            .share()
    }
}
