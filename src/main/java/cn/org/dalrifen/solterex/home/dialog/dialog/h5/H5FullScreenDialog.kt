/*
 * Base for home dialogs that show a full-screen H5 page for a possibly null url. By default the
 * page comes from DialogManager.showProtocolUpdate. Subclasses set the level and may replace the
 * page builder, and createAlertDialog may return null.
 */
package cn.org.dalrifen.solterex.home.dialog.dialog.h5

import android.app.Activity

import androidx.appcompat.app.AlertDialog

import cn.org.dalrifen.solterex.engine.manager.DialogManager
import cn.org.dalrifen.solterex.home.dialog.base.BaseHomeAlertDialog
import cn.org.dalrifen.solterex.home.dialog.base.IShowNextDialog

abstract class H5FullScreenDialog(protected val activity: Activity, protected val url: String?,
                                  showNext: IShowNextDialog) : BaseHomeAlertDialog(showNext) {
    override fun createAlertDialog(): AlertDialog? {
        // 全屏H5
        return DialogManager.showProtocolUpdate(activity, url)
    }
}
