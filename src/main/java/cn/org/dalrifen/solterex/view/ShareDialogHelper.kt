/*
 * Opens the share bottom sheet for a ShareBean and routes the chosen channel to ShareHelper. show
 * builds the channel icons and passes them, with any extra icons, to ShareBottomDialog. On
 * selection it creates a ShareHelper whose callback forwards clicks and long presses to the
 * ShareListener, then dismisses the sheet. setShareChannels can replace the default icon list, and
 * setShareListener sets where results go.
 */
package cn.org.dalrifen.solterex.view

import androidx.fragment.app.FragmentManager
import cn.org.dalrifen.solterex.component.share.ShareBottomDialogParams
import cn.org.dalrifen.solterex.engine.bean.ShareBean
import cn.org.dalrifen.solterex.engine.bean.ShareIconBean
import cn.org.dalrifen.solterex.view.activity.BaseActivity
import share.ShareBottomDialog
import share.ShareCallback
import share.ShareChannelManager
import share.ShareHelper

class ShareDialogHelper(
    val childFragmentManager: FragmentManager,
    val activity: BaseActivity?,
    title: String?
) {
    val title: String?
    var listener: ShareListener? = null
    /**
     * When set, its icons replace the default list in buildIcons.
     */
    private var iconProvider: ShareChannelManager.ShareChannels? = null
    private var shareIcons: ArrayList<ShareIconBean>? = null

    interface ShareListener {
        fun onChannelClick(iconType: Int)
        fun onShareResult(iconType: Int, title: String?)
    }

    init {
        this.title = title
    }

    fun setShareListener(listener: ShareListener?) {
        this.listener = listener
    }

    fun setShareChannels(provider: ShareChannelManager.ShareChannels?, icons: ArrayList<ShareIconBean>?) {
        iconProvider = provider
        shareIcons = icons
    }

    fun show(shareBean: ShareBean?) {
        // Nothing is shown when either the bean or the activity is null.
        if (shareBean == null || activity == null) return
        val icons = buildIcons(shareBean)

        val helper = this
        val params = ShareBottomDialogParams(icons, shareIcons)
        val dialog = ShareBottomDialog.newInstance(params) { fragment, bean ->
            onShareIconSelected(helper, shareBean, fragment, bean)
        }
        dialog.show(childFragmentManager, "share_dlg")
    }

    fun buildIcons(shareBean: ShareBean?): ArrayList<ShareIconBean> {
        // Example: with no provider and getSubscript(false) returning 1, the default list is built
        // with the subscript flag on. Any other value, or a null bean, builds it with the flag
        // off.
        if (iconProvider != null) {
            return iconProvider!!.getIcons()
        }
        return ShareChannelManager.builder()
            .withSubscript(shareBean != null && shareBean.getSubscript(false) == 1)
            .build()
            .getIcons()
    }

    private class ShareIconCallback(private val helper: ShareDialogHelper) : ShareCallback() {
        override fun onIconClick(iconType: Int) {
            // The listener is read at call time, so one set after show still receives events.
            if (helper.listener != null) {
                helper.listener!!.onChannelClick(iconType)
            }
        }

        override fun onIconLongPress(iconType: Int): Boolean {
            if (helper.listener != null) {
                // A long press reports a result with the helper's title and is always reported as
                // handled.
                helper.listener!!.onShareResult(iconType, helper.title)
            }
            return true
        }
    }

    companion object {
        private fun onShareIconSelected(
            helper: ShareDialogHelper,
            shareBean: ShareBean?,
            fragment: ShareBottomDialog,
            icon: ShareIconBean
        ) {
            val sh = ShareHelper(helper.activity, shareBean, ShareIconCallback(helper))
            sh.handleIconClick(icon)
            // Dismisses with state loss allowed, so the sheet closes even after the fragment state
            // is saved.
            fragment.dismissAllowingStateLoss()
        }
    }
}
