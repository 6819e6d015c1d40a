/*
 * Gates opening the camera behind the CAMERA permission. openCameraWithPermissionCheck opens at
 * once when the permission is already granted; otherwise it stores a pending request in a
 * file-level variable and asks the system. The activity must forward its permission result to
 * onRequestPermissionsResult, which completes or rejects the stored request and then clears it.
 */
@file:JvmName("SweepCodeActivityPermissionsDispatcher")

package cn.org.dalrifen.solterex.qrcode.sweep

import android.Manifest
import android.view.SurfaceHolder
import androidx.core.app.ActivityCompat
import java.lang.ref.WeakReference
import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils

internal const val requestCode: Int = 28

private var pendingRequest: GrantableRequest? = null

internal val permissions = arrayOf(
    Manifest.permission.CAMERA
)

fun SweepCodeActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        // Fully qualified because the parameter named requestCode shadows the top-level constant;
        // any other code is ignored and leaves pendingRequest in place.
        cn.org.dalrifen.solterex.qrcode.sweep.requestCode -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                pendingRequest?.grant()
            } else {
                // A denial with no rationale to show is reported as never-ask, otherwise as a
                // plain denial.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *permissions)) {
                    permissionNeverAsk()
                } else {
                    permissionDenied()
                }
            }
            pendingRequest = null
        }
    }
}

fun SweepCodeActivity.openCameraWithPermissionCheck(wr: WeakReference<SurfaceHolder?>) {
    if (PermissionUtils.hasSelfPermissions(this, *permissions)) {
        openCamera(wr)
    } else {
        pendingRequest = SweepCodeActivityOpenCameraPermissionRequest(this, wr)
        ActivityCompat.requestPermissions(this, permissions, requestCode)
    }
}
