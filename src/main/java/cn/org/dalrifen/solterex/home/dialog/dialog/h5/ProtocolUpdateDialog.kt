/*
 * Shows the full-screen H5 page through the inherited showProtocolUpdate path, at level 2.
 */
package cn.org.dalrifen.solterex.home.dialog.dialog.h5

import android.app.Activity

import cn.org.dalrifen.solterex.home.dialog.base.IShowNextDialog

class ProtocolUpdateDialog(activity: Activity, url: String?,
                           showNext: IShowNextDialog) : H5FullScreenDialog(activity, url, showNext) {
    override fun getLevel(): Int {
        return 2
    }
}
