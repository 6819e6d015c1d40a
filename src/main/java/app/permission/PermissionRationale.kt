/*
 * Shows an explanatory popup for one of four permissions as soon as an instance is built. It keeps
 * the popup so that dismiss can close it later on the UI thread.
 */
package app.permission

import android.Manifest
import android.app.Activity
import ext.getString4
import cn.org.dalrifen.solterex.R
import thread.ThreadUtils
import popup.MessagePopup

class PermissionRationale(activity: Activity?, permission: String) {

    /**
     * Null when nothing was shown, when the activity was null, when the permission has no text, or
     * after dismiss.
     */
    private var dialog: MessagePopup? = null

    init {
        showRationale(activity, permission)
    }

    fun dismiss() {
        // The field is cleared before the close is posted, so a second dismiss does nothing and
        // the popup is closed once.
        val shownDialog = dialog ?: return
        this.dialog = null
        ThreadUtils.runOnUiThread { shownDialog.dismiss() }
    }

    fun showRationale(activity: Activity?, permission: String) {
        var title: String? = null
        var message: String? = null
        // Permissions outside these four leave title and message null, so the check below returns
        // without a popup.
        when (permission) {
            Manifest.permission.CAMERA -> {
                title = getString4(R.string.permission_camera_title)
                message = getString4(R.string.permission_camera_message)
            }

            Manifest.permission.READ_EXTERNAL_STORAGE -> {
                title = getString4(R.string.permission_storage_title)
                message = getString4(R.string.permission_storage_message)
            }

            Manifest.permission.ACCESS_FINE_LOCATION -> {
                title = getString4(R.string.permission_location_title)
                message = getString4(R.string.permission_location_message)
            }

            Manifest.permission.RECORD_AUDIO -> {
                title = getString4(R.string.permission_audio_title)
                message = getString4(R.string.permission_audio_message)
            }
        }
        if (activity == null
            || title.isNullOrEmpty()
            || message.isNullOrEmpty()
        ) {
            return
        }
        // The popup is kept in the field so that dismiss can close it later.
        this.dialog = MessagePopup(activity).also { it.showMessage(activity, title, message) }
    }
}
