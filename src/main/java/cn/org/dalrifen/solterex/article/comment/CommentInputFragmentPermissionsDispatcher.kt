/*
 * Gates CommentInputFragment's image picking on the storage read and write permissions.
 * selectImgWithPermissionCheck() picks at once when both are held, and otherwise requests them
 * with code 15. The fragment's permission result must then be passed to
 * onRequestPermissionsResult, which picks the image or reports a permanent or ordinary denial.
 */
@file:JvmName("CommentInputFragmentPermissionsDispatcher")

package cn.org.dalrifen.solterex.article.comment

import permissions.dispatcher.PermissionUtils

private val storagePermissions = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE",
    "android.permission.READ_EXTERNAL_STORAGE");

private const val REQUEST_CODE_SELECT_IMG= 15;

fun CommentInputFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_CODE_SELECT_IMG ->  {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                selectImg()
            } else {
                // When there is no rationale to show after a denial, the denial is treated as
                // permanent.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *storagePermissions)) {
                    onPermissionNeverAsk()
                } else {
                    onPermissionDeniedExternal()
                }
            }
        }
    }
}

/**
 * 带权限验证选择相册
 *
 */
fun CommentInputFragment.selectImgWithPermissionCheck() {
    val context = requireActivity();
    if (PermissionUtils.hasSelfPermissions(context, *storagePermissions)) {
        selectImg()
    } else {
        requestPermissions(storagePermissions, REQUEST_CODE_SELECT_IMG);
    }
}
