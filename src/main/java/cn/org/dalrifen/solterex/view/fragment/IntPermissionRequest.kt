/*
 * Replays a camera capture that waited for the permission dialog, keeping its capture type. The
 * fragment is held only weakly, so after it is collected every callback does nothing; cancel
 * reports a camera denial.
 */
package cn.org.dalrifen.solterex.view.fragment

import cn.org.dalrifen.solterex.view.fragment.H5PermissionHelper.REQUEST_CODE_CAMERA
import permission.PermissionCallback
import java.lang.ref.WeakReference

/**
 * 存在等待的权限申请需要使用
 *
 */
class IntPermissionRequest(
    target: BaseH5Fragment,
    private val value: Int
) : PermissionCallback {

    private val targetRef = WeakReference(target)


    override fun requestAgain() {
        targetRef.get()?.run {
            requestPermissions(H5PermissionHelper.getCameraPermissions(), REQUEST_CODE_CAMERA)
        }
    }

    override fun proceed() {
        targetRef.get()?.run {
            startCameraCapture(value)
        }
    }

    override fun cancel() {
        targetRef.get()?.run {
            onCameraPermissionDenied()
        }
    }
}
