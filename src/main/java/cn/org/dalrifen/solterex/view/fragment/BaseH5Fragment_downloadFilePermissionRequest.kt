/*
 * Keeps the URL, optional path and optional callback of a download while write-storage permission
 * is pending for BaseH5Fragment: grant starts the download with them, cancel reports the denial,
 * and proceed asks again. Each call returns without effect once the weakly held fragment is gone.
 */
package cn.org.dalrifen.solterex.view.fragment

import cn.org.dalrifen.solterex.utils.ISavePdfResult
import java.lang.ref.WeakReference
import permissions.dispatcher.GrantableRequest

internal class BaseH5Fragment_downloadFilePermissionRequest(target: BaseH5Fragment, private val url: String, private val path: String?, private val callback: ISavePdfResult?) : GrantableRequest {
  private val weakTarget: WeakReference<BaseH5Fragment> = WeakReference(target)

  override fun proceed() {
    val target = weakTarget.get() ?: return
    // Same request code the dispatcher uses for file downloads
    target.requestPermissions(downloadFilePermissions, 1)
  }

  override fun cancel() {
    val target = weakTarget.get() ?: return
    target.downloadFilePermissionDenied()
  }

  override fun grant() {
    val target = weakTarget.get() ?: return
    target._downloadFile(url, path, callback)
  }
}
