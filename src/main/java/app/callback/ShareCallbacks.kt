/*
 * Declares the share callbacks a host receives, on top of TextProvider: only showMessage and
 * showError must be implemented, and every other method here has an empty default.
 */
package app.callback

import cn.org.dalrifen.solterex.engine.bean.ShareBean
import cn.org.dalrifen.solterex.engine.bean.ShareIconBean
import share.ShareChannelManager

/**
 * Share-related callbacks; all except the message methods default to no-ops.
 */
interface ShareCallbacks : TextProvider {
    fun showMessage(message: String?)
    fun showError(message: String)

    fun onShareBeanTapped(shareBean: ShareBean) {}
    fun onIconStyleChanged(style: Int) {}
    fun onShareTextsChanged(title: String?, content: String?) {}

    fun onShareIconsChanged(icons: ArrayList<ShareIconBean>?) {}

    /**
     * Passes the share channel and its icon list together in one call; either may be null.
     */
    fun onShareTargetChanged(target: ShareChannelManager.ShareChannels?,
                             icons: ArrayList<ShareIconBean>?) {
    }

    fun onShareInfoIndex(shareInfo: ShareBean, index: Int) {}
}
