/*
 * Routes image downloads for ColumnDetailListFragment through a runtime storage-permission check.
 * At most one pending request is kept, in a file-level variable shared by every fragment instance.
 */
@file:JvmName("ColumnDetailListFragmentPermissionsDispatcher")

package cn.org.dalrifen.solterex.column.detail

import android.Manifest

import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils

/**
 * A new request overwrites any older one, and the variable is cleared after every result for
 * REQUEST_DOWNLOADIMAGE.
 */
private var pendingRequest : GrantableRequest? = null

internal val PERMISSION_DOWNLOADIMAGE = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)

internal const val REQUEST_DOWNLOADIMAGE = 13

/**
 * With both permissions already held, it downloads immediately; otherwise it saves url and asks
 * the system.
 */
fun ColumnDetailListFragment.downloadImageWithPermissionCheck(url: String) = when {
    PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_DOWNLOADIMAGE) -> downloadImage(url)
    else -> {
        pendingRequest = ColumnDetailListFragmentDownloadImagePermissionRequest(this, url)
        requestPermissions(PERMISSION_DOWNLOADIMAGE, REQUEST_DOWNLOADIMAGE)
    }
}


fun ColumnDetailListFragment.onRequestPermissionsResult(requestCode: Int,grantResults: IntArray) = when (requestCode) {  REQUEST_DOWNLOADIMAGE -> {
    when {
        PermissionUtils.verifyPermissions(*grantResults) -> { pendingRequest?.grant() }
        // A refusal with no rationale left to show is treated as never-ask-again.
        !PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_DOWNLOADIMAGE) -> onPermissionNeverAsk()
        else -> onPermissionDeniedExternal()
    }
    pendingRequest = null
}
    else -> {}
}
