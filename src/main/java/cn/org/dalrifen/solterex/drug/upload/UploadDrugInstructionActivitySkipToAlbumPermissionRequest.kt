/*
 * Pending album request that remembers the album type and holds the activity only weakly, so it
 * does not keep the activity alive. Each method does nothing once the activity is gone.
 */
package cn.org.dalrifen.solterex.drug.upload

import androidx.core.app.ActivityCompat
import permissions.dispatcher.GrantableRequest
import java.lang.ref.WeakReference

internal class UploadDrugInstructionActivitySkipToAlbumPermissionRequest(
    target: UploadDrugInstructionActivity,
    private val albumType: Int
) : GrantableRequest {

    private val weakTarget: WeakReference<UploadDrugInstructionActivity> = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        // Asks for the permission again with the same request code, so the result reaches the same
        // dispatcher branch.
        ActivityCompat.requestPermissions(target, PERMISSION_SKIP_TO_ALBUM, REQUEST_SKIP_TO_ALBUM)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.onReadAlbumDenied()
    }

    override fun grant() {
        val target = weakTarget.get() ?: return
        target.skipToAlbum(albumType)
    }
}
