/*
 * Shows the version-update dialog for a LaunchInfoBean.Update at level 1, passing its url, tip
 * list and force flag to VersionUpdateManager. When updateType equals TYPE_FORCE, operate returns
 * 1 instead of deferring to BaseHomeAlertDialog.
 */
package cn.org.dalrifen.solterex.home.dialog.dialog

import android.content.Context

import androidx.appcompat.app.AlertDialog

import cn.org.dalrifen.solterex.engine.bean.LaunchInfoBean
import cn.org.dalrifen.solterex.engine.update.VersionUpdateManager
import cn.org.dalrifen.solterex.home.dialog.base.BaseHomeAlertDialog
import cn.org.dalrifen.solterex.home.dialog.base.IShowNextDialog

class UpdateDialog(private val context: Context, data: LaunchInfoBean.Update,
                   showNext: IShowNextDialog) : BaseHomeAlertDialog(showNext) {
    private val update: LaunchInfoBean.Update = data
    override fun createAlertDialog(): AlertDialog {
        return VersionUpdateManager(update.url, isForceUpdate).showUpdateDialog(
                context, update.tipList)
    }

    override fun getLevel(): Int {
        return 1
    }

    override fun operate(): Int {
        if (isForceUpdate) {
            return 1
        }
        return super.operate()
    }

    /**
     * This is evaluated on each access, so it reflects updateType at the moment createAlertDialog
     * or operate runs.
     */
    private val isForceUpdate: Boolean
        get() = update.updateType == LaunchInfoBean.Update.TYPE_FORCE
}
