/*
 * Holds one pending image download while storage permission is requested, reaching the fragment
 * only through a WeakReference. Each action does nothing once the fragment has been collected.
 */
package cn.org.dalrifen.solterex.column.detail

import java.lang.ref.WeakReference

import permissions.dispatcher.GrantableRequest

internal class ColumnDetailListFragmentDownloadImagePermissionRequest(target: ColumnDetailListFragment, private val url: String) : GrantableRequest {
    private val mTarget : WeakReference<ColumnDetailListFragment> = WeakReference(target)

    /**
     * Re-issues the request with the code the dispatcher's result handler matches.
     */
    override fun proceed() {
        val mTarget = this.mTarget.get () ?:return
        mTarget.requestPermissions(PERMISSION_DOWNLOADIMAGE, REQUEST_DOWNLOADIMAGE)
    }

    override fun cancel() {
        val mTarget = this.mTarget.get ()?:return
        mTarget.onPermissionDeniedExternal()
    }

    override fun grant() {
        val mTarget = this.mTarget.get ()?:return
        mTarget.downloadImage(this.url)
    }
}
