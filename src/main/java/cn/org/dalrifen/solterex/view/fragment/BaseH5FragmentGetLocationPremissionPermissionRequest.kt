/*
 * Holds a pending location permission request for a BaseH5Fragment by weak reference: proceed asks
 * again with code 6, cancel calls onLocationDenied, grant calls
 * getLocationPremission(isChooseAddress); each does nothing once the fragment is collected.
 */
package cn.org.dalrifen.solterex.view.fragment

import java.lang.ref.WeakReference

import permissions.dispatcher.GrantableRequest

internal class BaseH5FragmentGetLocationPremissionPermissionRequest(target: BaseH5Fragment, private val isChooseAddress: Boolean) : GrantableRequest {
    private val weakTarget: WeakReference<BaseH5Fragment> = WeakReference(target)
    override fun proceed() {
        val target = weakTarget.get() ?: return
        target.requestPermissions(locationPermissions, 6)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.onLocationDenied()
    }

    override fun grant() {
        val target = weakTarget.get() ?: return
        target.getLocationPremission(isChooseAddress)
    }
}
