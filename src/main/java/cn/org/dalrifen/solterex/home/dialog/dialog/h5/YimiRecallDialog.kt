/*
 * Replaces the inherited page builder with DialogManager.showRecallDialog for the given url. It
 * keeps level 4, the same level as TorchDialog, and may likewise return null.
 */
package cn.org.dalrifen.solterex.home.dialog.dialog.h5

import android.app.Activity

import androidx.appcompat.app.AlertDialog

import cn.org.dalrifen.solterex.engine.manager.DialogManager
import cn.org.dalrifen.solterex.home.dialog.base.IShowNextDialog

/**
 * 易米召回H5页
 */
class YimiRecallDialog(activity: Activity, url: String?,
                       showNext: IShowNextDialog
) : H5FullScreenDialog(activity, url, showNext) {

    override fun createAlertDialog(): AlertDialog? {
        // 展示易米召回对话框
        return DialogManager.showRecallDialog(activity, url)
    }

    override fun getLevel(): Int {
        return 4
    }
}
