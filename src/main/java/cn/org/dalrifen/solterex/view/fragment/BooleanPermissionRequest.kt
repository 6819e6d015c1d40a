/*
 * Replays a location request that had to wait for the permission dialog. The fragment is held only
 * weakly, so once it is collected each callback does nothing; proceed restarts location with the
 * saved flag, and cancel reports a denial.
 */
package cn.org.dalrifen.solterex.view.fragment

import cn.org.dalrifen.solterex.view.fragment.H5PermissionHelper.REQUEST_CODE_LOCATION
import permission.PermissionCallback
import java.lang.ref.WeakReference

/**
 * 存在等待的权限申请需要使用
 *
 */
class BooleanPermissionRequest(
    target: BaseH5Fragment,
    private val flag: Boolean
) : PermissionCallback {

    private val targetRef = WeakReference(target)

    override fun requestAgain() {
        targetRef.get()?.run {
            requestPermissions(H5PermissionHelper.getLocationPermissions(), REQUEST_CODE_LOCATION)
        }
    }

    override fun proceed() {
        targetRef.get()?.run {
            startLocation(flag)
        }
    }

    override fun cancel() {
        targetRef.get()?.run {
            onLocationDenied()
        }
    }
}
