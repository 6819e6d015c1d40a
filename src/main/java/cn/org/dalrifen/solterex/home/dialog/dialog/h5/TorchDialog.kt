/*
 * Reuses the inherited full-screen H5 page unchanged and only assigns level 4.
 */
package cn.org.dalrifen.solterex.home.dialog.dialog.h5

import android.app.Activity

import cn.org.dalrifen.solterex.home.dialog.base.IShowNextDialog

class TorchDialog(activity: Activity, url: String?, showNext: IShowNextDialog
) : H5FullScreenDialog(activity, url, showNext) {
    override fun getLevel(): Int {
        return 4
    }
}
