/*
 * Holds a pending image-choose permission request for a BaseH5Fragment by weak reference: proceed
 * asks again with code 2, cancel reports denial, grant calls chooseImage(chooseType); each does
 * nothing once the fragment is collected.
 */
package cn.org.dalrifen.solterex.view.fragment

import java.lang.ref.WeakReference

import permissions.dispatcher.GrantableRequest

internal class BaseH5FragmentChooseImagePermissionRequest(target: BaseH5Fragment, private val chooseType: Int) : GrantableRequest {
    private val weakTarget: WeakReference<BaseH5Fragment> = WeakReference(target)
    override fun proceed() {
        val target = weakTarget.get() ?: return
        target.requestPermissions(chooseImagePermissions, 2)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.onPermissionDeniedExternal()
    }

    override fun grant() {
        val target = weakTarget.get() ?: return
        target.chooseImage(chooseType)
    }
}
