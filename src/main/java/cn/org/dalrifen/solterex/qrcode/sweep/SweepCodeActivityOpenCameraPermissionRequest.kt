/*
 * Holds a pending camera-permission request while the system dialog is open. The activity is
 * reached only through a weak reference, so the request does not keep it from being collected, and
 * if it is gone each callback does nothing.
 */
package cn.org.dalrifen.solterex.qrcode.sweep

import android.view.SurfaceHolder
import androidx.core.app.ActivityCompat
import java.lang.ref.WeakReference
import permissions.dispatcher.GrantableRequest

internal class SweepCodeActivityOpenCameraPermissionRequest internal constructor(target: SweepCodeActivity, wr: WeakReference<SurfaceHolder?>) :
    GrantableRequest {
    private val surfaceHolderRef: WeakReference<SurfaceHolder?> = wr
    private val targetRef: WeakReference<SweepCodeActivity> = WeakReference(target)

    override fun proceed() {
        val target = targetRef.get() ?: return
        // Asks again with the dispatcher's shared request code, so the answer arrives in
        // onRequestPermissionsResult.
        ActivityCompat.requestPermissions(target, permissions, requestCode)
    }

    override fun cancel() {
        val target = targetRef.get() ?: return
        target.permissionDenied()
    }

    override fun grant() {
        val target = targetRef.get() ?: return
        target.openCamera(surfaceHolderRef)
    }

}
