/*
 * Shares a mini-program card to the platform chosen at construction. The webpage URL, cover image,
 * title, description, page path and user name from the bean fill a UMMin. Before sending,
 * miniprogramType picks the test or preview mode in the global UMeng Config.
 */
package app.share

import android.app.Activity
import cn.org.dalrifen.solterex.engine.bean.ShareBean
import com.umeng.socialize.Config
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMMin
import app.sharebase.ShareBase

class MiniProgramShare(val platform: SHARE_MEDIA) :
    ShareBase<ShareBean>() {
    override fun share(
        activity: Activity?,
        data: ShareBean,
        uiStatusListener: UMShareListener?
    ) {
        val webpageUrl = data.webpageUrl
        val min = UMMin(webpageUrl)
        // hdImageUrl becomes the cover image set on the card below.
        val image = UMImage(activity, data.hdImageUrl)
        // Only 1 and 2 change Config; any other value, including the usual release case, makes no
        // Config call.
        when (data.miniprogramType) {
            1 ->                //测试版
                Config.setMiniTest()

            2 ->                //预览版
                Config.setMiniPreView()
        }
        min.setThumb(image) //小程序消息封面图片
        min.setTitle(data.shareTitle) //小程序消息title
        min.setDescription(data.shareBrief) //小程序消息描述
        min.setPath(data.path) //小程序页面路径
        min.setUserName(data.userName)
        ShareAction(activity).setPlatform(platform).setCallback(
            uiStatusListener
        ).withText(data.shareTitle)
            .withMedia(min)
            .share()
    }
}
