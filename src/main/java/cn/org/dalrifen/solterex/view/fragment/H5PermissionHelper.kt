/*
 * Gates the H5 page's camera, audio, storage and location features behind Android runtime
 * permissions. Each with… method runs the fragment action at once when the permissions are already
 * held; otherwise it calls requestPermissions with one of this object's request codes. The
 * fragment must forward its permission results to onRequestPermissionsResult, which maps each code
 * back to the action, or to a denied or never-ask-again handler. Storage, location and camera-only
 * requests park a callback in a shared slot until the result arrives. The other requests simply
 * repeat the fragment call after a grant.
 */
package cn.org.dalrifen.solterex.view.fragment

import android.Manifest
import cn.org.dalrifen.solterex.utils.H5SaveFileCallback
import permission.PermissionCallback
import permissions.dispatcher.PermissionUtils

/**
 * Fragment中有关H5拍照、存储等功能的权限判断和H5回调
 *
 */
object H5PermissionHelper {

    /**
     * These codes route results in onRequestPermissionsResult. CAMERA_CAPTURE and CAMERA both ask
     * only for CAMERA but lead to different fragment methods, so they must stay distinct.
     */
    const val REQUEST_CODE_STORAGE = 1
    const val REQUEST_CODE_LOCATION = 2
    const val REQUEST_CODE_AUDIO = 3
    const val REQUEST_CODE_CAMERA_CAPTURE = 4
    const val REQUEST_CODE_CAMERA_AUDIO = 5
    const val REQUEST_CODE_CAMERA = 6

    private val STORAGE_PERMISSIONS = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    private val LOCATION_PERMISSIONS = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )
    private val AUDIO_PERMISSIONS = arrayOf(
        Manifest.permission.RECORD_AUDIO
    )
    private val CAMERA_CAPTURE_PERMISSIONS = arrayOf(
        Manifest.permission.CAMERA
    )
    private val CAMERA_PERMISSIONS = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO
    )
    private val CAMERA_ONLY_PERMISSIONS = arrayOf(
        Manifest.permission.CAMERA
    )

    /**
     * There is one slot per kind, shared by every fragment because this is a singleton. A second
     * request of the same kind made before the first result replaces the waiting callback.
     */
    private var pendingStorageRequest: PermissionCallback? = null
    private var pendingLocationRequest: PermissionCallback? = null
    private var pendingCameraRequest: PermissionCallback? = null

    @JvmStatic
    fun withStoragePermission(
        fragment: BaseH5Fragment,
        url: String,
        subdir: String?,
        callback: H5SaveFileCallback?
    ) {
        // requireActivity throws IllegalStateException when the fragment is detached, so every
        // with… method may only run while the fragment is attached.
        val context = fragment.requireActivity()
        if (PermissionUtils.hasSelfPermissions(context, *STORAGE_PERMISSIONS)) {
            fragment._downloadFile(url, subdir, callback)
        } else {
            // The download arguments are kept so that proceed can call _downloadFile with them
            // after a grant.
            pendingStorageRequest = StringPermissionRequest(fragment, url, subdir, callback)
            fragment.requestPermissions(STORAGE_PERMISSIONS, REQUEST_CODE_STORAGE)
        }
    }

    /**
     * These getters let the waiting requests ask again, in requestAgain, for the same sets that
     * are checked here.
     */
    @JvmStatic
    fun getLocationPermissions(): Array<String> = LOCATION_PERMISSIONS
    @JvmStatic
    fun getCameraPermissions(): Array<String> = CAMERA_ONLY_PERMISSIONS
    @JvmStatic
    fun getStoragePermissions(): Array<String> = STORAGE_PERMISSIONS

    @JvmStatic
    fun withLocationPermission(fragment: BaseH5Fragment, persist: Boolean) {
        val context = fragment.requireActivity()
        if (PermissionUtils.hasSelfPermissions(context, *LOCATION_PERMISSIONS)) {
            fragment.startLocation(persist)
        } else {
            // persist reaches startLocation unchanged, whether the permission was already held or
            // is granted later.
            pendingLocationRequest = BooleanPermissionRequest(fragment, persist)
            fragment.requestPermissions(LOCATION_PERMISSIONS, REQUEST_CODE_LOCATION)
        }
    }

    @JvmStatic
    fun withAudioPermission(fragment: BaseH5Fragment) {
        val context = fragment.requireActivity()
        if (PermissionUtils.hasSelfPermissions(context, *AUDIO_PERMISSIONS)) {
            fragment.requestAudioCapture()
        } else {
            // No callback is stored here; after a grant, the result handler calls
            // requestAudioCapture itself.
            fragment.requestPermissions(AUDIO_PERMISSIONS, REQUEST_CODE_AUDIO)
        }
    }

    @JvmStatic
    fun withCameraAudioPermission(fragment: BaseH5Fragment) {
        val context = fragment.requireActivity()
        if (PermissionUtils.hasSelfPermissions(context, *CAMERA_PERMISSIONS)) {
            fragment.requestCameraAndAudio()
        } else {
            // Both permissions are checked together, so lacking either one leads to a request for
            // the pair.
            fragment.requestPermissions(CAMERA_PERMISSIONS, REQUEST_CODE_CAMERA_AUDIO)
        }
    }

    @JvmStatic
    fun withCameraPermission(fragment: BaseH5Fragment) {
        val context = fragment.requireActivity()
        if (PermissionUtils.hasSelfPermissions(context, *CAMERA_CAPTURE_PERMISSIONS)) {
            fragment.requestCameraCaptureNeeds()
        } else {
            // Same CAMERA set as withCameraOnlyPermission but a different code, so a grant returns
            // to requestCameraCaptureNeeds rather than to startCameraCapture.
            fragment.requestPermissions(CAMERA_CAPTURE_PERMISSIONS, REQUEST_CODE_CAMERA_CAPTURE)
        }
    }

    @JvmStatic
    fun withCameraOnlyPermission(fragment: BaseH5Fragment, type: Int) {
        val context = fragment.requireActivity()
        if (PermissionUtils.hasSelfPermissions(context, *CAMERA_ONLY_PERMISSIONS)) {
            fragment.startCameraCapture(type)
        } else {
            // type is saved so that startCameraCapture receives it after the grant.
            pendingCameraRequest = IntPermissionRequest(fragment, type)
            fragment.requestPermissions(CAMERA_ONLY_PERMISSIONS, REQUEST_CODE_CAMERA)
        }
    }

    @JvmStatic
    fun onRequestPermissionsResult(
        fragment: BaseH5Fragment,
        requestCode: Int,
        grantResults: IntArray
    ) {
        // Codes not listed here are ignored. A grant means verifyPermissions found every result
        // granted. After a denial, a false from shouldShowRequestPermissionRationale means the
        // system will not show the dialog again, so the never-ask handler runs; otherwise the
        // plain denied handler runs.
        when (requestCode) {
            REQUEST_CODE_STORAGE -> {
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    // If no callback is waiting, a grant does nothing here.
                    pendingStorageRequest?.proceed()
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(
                            fragment,
                            *STORAGE_PERMISSIONS
                        )
                    ) {
                        fragment.onStorageNeverAskAgain()
                    } else {
                        fragment.onStoragePermissionDenied()
                    }
                }
                // The slot is cleared on both outcomes. The waiting callback's cancel is never
                // used, because a denial goes straight to the fragment's handlers.
                pendingStorageRequest = null
            }
            REQUEST_CODE_LOCATION -> {
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    pendingLocationRequest?.proceed()
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(
                            fragment,
                            *LOCATION_PERMISSIONS
                        )
                    ) {
                        fragment.onLocationNeverAsk()
                    } else {
                        fragment.onLocationDenied()
                    }
                }
                pendingLocationRequest = null
            }
            // Audio, capture and camera-audio keep no waiting state, so a grant just repeats the
            // call that the with… method would have made.
            REQUEST_CODE_AUDIO -> {
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    fragment.requestAudioCapture()
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(
                            fragment,
                            *AUDIO_PERMISSIONS
                        )) {
                        fragment.onAudioPermissionNeverAsk()
                    } else {
                        fragment.onAudioPermissionDenied()
                    }
                }
            }
            REQUEST_CODE_CAMERA_CAPTURE -> {
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    fragment.requestCameraCaptureNeeds()
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(
                            fragment,
                            *CAMERA_CAPTURE_PERMISSIONS
                        )
                    ) {
                        fragment.onCameraPermissionNeverAsk()
                    } else {
                        fragment.onCameraPermissionDenied()
                    }
                }
            }
            REQUEST_CODE_CAMERA_AUDIO -> {
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    fragment.requestCameraAndAudio()
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(
                            fragment,
                            *CAMERA_PERMISSIONS
                        )
                    ) {
                        fragment.onCameraAudioNeverAsk()
                    } else {
                        fragment.onCameraAudioDenied()
                    }
                }
            }
            // Shares its denial handlers with the capture branch; only the grant path differs.
            REQUEST_CODE_CAMERA -> {
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    pendingCameraRequest?.proceed()
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(
                            fragment,
                            *CAMERA_ONLY_PERMISSIONS
                        )
                    ) {
                        fragment.onCameraPermissionNeverAsk()
                    } else {
                        fragment.onCameraPermissionDenied()
                    }
                }
                pendingCameraRequest = null
            }
        }
    }

}
