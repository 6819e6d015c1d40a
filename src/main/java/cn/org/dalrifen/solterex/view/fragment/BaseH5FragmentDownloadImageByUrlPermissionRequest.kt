/*
 * Holds a pending image-download permission request for a BaseH5Fragment by weak reference:
 * proceed asks again with code 3, cancel reports denial, grant calls downloadImageByUrl with the
 * stored url; each does nothing once the fragment is collected.
 */
package cn.org.dalrifen.solterex.view.fragment

import java.lang.ref.WeakReference

import permissions.dispatcher.GrantableRequest

internal class BaseH5FragmentDownloadImageByUrlPermissionRequest(target: BaseH5Fragment, private val url: String) : GrantableRequest {
    private val weakTarget: WeakReference<BaseH5Fragment> = WeakReference(target)
    override fun proceed() {
        val target = weakTarget.get() ?: return
        target.requestPermissions(downloadImageByUrlPermissions, 3)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.onPermissionDeniedExternal()
    }

    override fun grant() {
        val target = weakTarget.get() ?: return
        target.downloadImageByUrl(url)
    }
}
