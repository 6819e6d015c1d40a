/*
 * Carries a poster's base64 string through a storage permission request for BaseH5Fragment: grant
 * saves it, cancel reports the external-storage denial, and proceed asks again. The fragment is
 * held weakly, so once it is collected each call does nothing.
 */
package cn.org.dalrifen.solterex.view.fragment

import java.lang.ref.WeakReference
import permissions.dispatcher.GrantableRequest

internal class BaseH5FragmentSavePoster2SDCardPermissionRequest(target: BaseH5Fragment, private val base64code: String) : GrantableRequest {
  private val weakTarget: WeakReference<BaseH5Fragment> = WeakReference(target)

  override fun proceed() {
    val target = weakTarget.get() ?: return
    // Same request code the dispatcher uses for saving the poster
    target.requestPermissions(savePoster2SDCardPermissions, 10)
  }

  override fun cancel() {
    val target = weakTarget.get() ?: return
    target.onPermissionDeniedExternal()
  }

  override fun grant() {
    val target = weakTarget.get() ?: return
    target.savePoster2SDCard(base64code)
  }
}
