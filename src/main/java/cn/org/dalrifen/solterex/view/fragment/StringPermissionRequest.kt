/*
 * Replays a file download that waited for the storage permission dialog, carrying its url,
 * subdirectory and save callback. The fragment is held only weakly, so callbacks do nothing after
 * it is collected; requestAgain asks again under REQUEST_CODE_STORAGE.
 */
package cn.org.dalrifen.solterex.view.fragment

import cn.org.dalrifen.solterex.utils.H5SaveFileCallback
import cn.org.dalrifen.solterex.view.fragment.H5PermissionHelper.REQUEST_CODE_STORAGE
import permission.PermissionCallback
import java.lang.ref.WeakReference

/**
 * 存在等待的权限申请需要使用
 *
 */
class StringPermissionRequest(
    target: BaseH5Fragment,
    private val url: String,
    private val subtitle: String?,
    private val callback: H5SaveFileCallback?
) : PermissionCallback {

    private val targetRef = WeakReference(target)

    override fun requestAgain() {
        targetRef.get()?.run {
            requestPermissions(H5PermissionHelper.getStoragePermissions(), REQUEST_CODE_STORAGE)
        }
    }

    override fun proceed() {
        targetRef.get()?.run {
            // subtitle is passed as the subdir argument.
            _downloadFile(url, subtitle, callback)
        }
    }

    override fun cancel() {
        targetRef.get()?.run {
            onStoragePermissionDenied()
        }
    }
}
