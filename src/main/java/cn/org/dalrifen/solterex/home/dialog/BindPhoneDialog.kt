/*
 * A home-queue dialog at level 7 that asks the user to bind a phone number. HomeDialogManager
 * queues it only while this preference flag is unset, and building the dialog sets the flag.
 */
package cn.org.dalrifen.solterex.home.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog
import cn.org.dalrifen.solterex.engine.cache.SharedPreferencesCache
import cn.org.dalrifen.solterex.engine.manager.DialogManager
import cn.org.dalrifen.solterex.home.dialog.base.BaseHomeAlertDialog
import cn.org.dalrifen.solterex.home.dialog.base.IShowNextDialog

class BindPhoneDialog(private val context: Context, showNext: IShowNextDialog) :
    BaseHomeAlertDialog(showNext) {
    override fun getLevel(): Int = 7

    override fun createAlertDialog(): AlertDialog {
        // The flag is written before DialogManager builds the dialog, so it stays set even if
        // building throws.
        SharedPreferencesCache.putBooleanConfigKey("home_showed_bind_phone_dialog", true)
        return DialogManager.showBindPhoneDialog(context)
    }
}
