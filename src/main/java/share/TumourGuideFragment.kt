/*
 * This is a plain class, not an Android Fragment. share picks a UMeng SHARE_MEDIA platform from
 * the channel id and hands the bean to a NormalShareExecutor for that platform.
 */
package share

import android.app.Activity
import cn.org.dalrifen.solterex.component.share.executor.h5.NormalShareExecutor
import cn.org.dalrifen.solterex.engine.bean.ShareBean
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * Shares a [ShareBean] to a WeChat channel by its channel id (3 WeChat, 4 Moments, 14 WeCom);
 * results go to [listener].
 */
class TumourGuideFragment(private val shareBean: ShareBean?, private val listener: UMShareListener?) {

    fun share(activity: Activity?, shareType: Int) {
        // Without a bean nothing is shared, and the listener is not called.
        val bean = shareBean ?: return
        val platform = when (shareType) {
            3 -> SHARE_MEDIA.WEIXIN
            4 -> SHARE_MEDIA.WEIXIN_CIRCLE
            14 -> SHARE_MEDIA.WXWORK
            else -> {
                listener?.onError(null, UnsupportedOperationException("share channel $shareType"))
                return
            }
        }
        NormalShareExecutor(platform).doShare(activity, bean, listener)
    }
}
