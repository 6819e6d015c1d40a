/*
 * Offers one-call permission requests on any ActivityResultCaller. Each one builds a launcher
 * delegate over a permission list and sends the PermissionResult to a handler, which runs the
 * caller's callback or shows a denial toast. Camera, audio and storageThen need every permission
 * granted. Location also accepts a coarse-only grant, and the storage variants report partial
 * media access. Notifications count as granted below API 33. The requests return a read-only
 * property delegate that yields a no-argument function.
 */
@file:JvmName("PermissionsKt")

package app.permission

import android.Manifest
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCaller
import androidx.fragment.app.Fragment
import ext.getString4
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.engine.AppEngine
import cn.org.dalrifen.solterex.utils.ToastUtils
import com.google.android.material.snackbar.Snackbar
import kotlin.properties.ReadOnlyProperty

fun ActivityResultCaller.requestCamera(onSuccess: () -> Unit) = requestPermissions(arrayOf(Manifest.permission.CAMERA)) {
    onCameraResult(onSuccess, it)
}

private fun onCameraResult(
    onSuccess: () -> Unit,
    result: PermissionResult
) = runIfGranted(getString4(R.string.permission_camera), result, onSuccess)

fun ActivityResultCaller.requestLocation(onSuccess: (Boolean) -> Unit) = requestPermissions(arrayOf(
    Manifest.permission.ACCESS_FINE_LOCATION)) {
    onLocationResult(onSuccess, it)
}

/**
 * Example: if the user allows only approximate location, coarse is in the granted list, so
 * onSuccess(false) runs without the all-granted check. Otherwise every permission must be granted.
 */
private fun onLocationResult(onSuccess: (Boolean) -> Unit, result: PermissionResult) =
    if (result.grantedList.contains(Manifest.permission.ACCESS_COARSE_LOCATION)) {
        onLocationGranted(onSuccess, result)
    } else runIfGranted(getString4(R.string.gps), result) {
        onLocationGranted(onSuccess, result)
    }

/**
 * The callback flag is true only when fine location itself was granted.
 */
private fun onLocationGranted(onSuccess: (Boolean) -> Unit, result: PermissionResult) {
    val fineGranted = result.grantedList.contains(Manifest.permission.ACCESS_FINE_LOCATION)
    onSuccess(fineGranted)
}

fun ActivityResultCaller.requestRecordAudio(onSuccess: () -> Unit) = requestPermissions(arrayOf(
    Manifest.permission.RECORD_AUDIO)) {
    onAudioResult(onSuccess, it)
}

private fun onAudioResult(
    onSuccess: () -> Unit,
    result: PermissionResult
) = runIfGranted(getString4(R.string.record_audio), result, onSuccess)

fun ActivityResultCaller.requestNotifications(onSuccess: () -> Unit) = requestPermissions(arrayOf(
    Manifest.permission.POST_NOTIFICATIONS)) {
    onNotificationResult(onSuccess, it)
}

private fun onNotificationResult(
    onSuccess: () -> Unit,
    result: PermissionResult
) {
    // Below API 33 notifications need no runtime grant, so the callback runs whatever the result
    // holds.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        if (result.allGranted) onSuccess()
    } else {
        onSuccess()
    }
}

fun ActivityResultCaller.requestStorage(onSuccess: (Boolean) -> Unit) = requestPermissions(arrayOf(
    Manifest.permission.READ_EXTERNAL_STORAGE)) {
    onStorageResult(onSuccess, it)
}

private fun onStorageResult(onSuccess: (Boolean) -> Unit, result: PermissionResult) =
    checkMediaAccess(result, onSuccess)

/**
 * Unlike requestStorage, this builds the delegate at once and returns its requestAction function
 * directly, so it can be called without property delegation.
 */
fun ActivityResultCaller.storageRequestAction(onSuccess: (Boolean) -> Unit): () -> Unit =
    PermissionLauncherDelegate(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), onResult = {
        onStorageActionResult(onSuccess, it)
    }).requestAction

private fun onStorageActionResult(onSuccess: (Boolean) -> Unit, result: PermissionResult) =
    checkMediaAccess(result, onSuccess)

fun ActivityResultCaller.requestStorageThen(onSuccess: () -> Unit) = requestPermissions(arrayOf(
    Manifest.permission.READ_EXTERNAL_STORAGE)) {
    onStorageThen(onSuccess, it)
}

private fun onStorageThen(onSuccess: () -> Unit, result: PermissionResult) =
    runIfGranted(getString4(R.string.file), result, onSuccess)

@Suppress("UNCHECKED_CAST")
fun ActivityResultCaller.requestPermissions(
    permissions: Array<String>,
    onResult: (PermissionResult) -> Unit
): ReadOnlyProperty<Any, () -> Unit> =
    PermissionLauncherDelegate(this, permissions, onResult = onResult)

/**
 * A fragment returns its host activity, which is null while detached. Any other caller gives null.
 */
fun ActivityResultCaller.findActivity(): ComponentActivity? = when {
    this is ComponentActivity -> this
    this is Fragment -> this.activity
    else -> null
}

/**
 * Does nothing when no activity or window decor view is there to anchor the snackbar.
 */
fun ActivityResultCaller.showDeniedSnackbar(onSuccess: (Boolean) -> Unit) {
    val activity = findActivity() ?: return
    val container = activity.window?.decorView ?: return
    Snackbar.make(container, getString4(R.string.permission_denied_hint), Snackbar.LENGTH_LONG)
        .setAction(getString4(R.string.cancel)) {
            // Each tap builds a fresh storage request action with the same callback and calls it
            // at once.
            storageRequestAction(onSuccess)()
        }
        .show()
}

/**
 * The toast text is the permission name followed by the shared already-denied string.
 */
fun runIfGranted(permissionName: String, result: PermissionResult, onSuccess: () -> Unit) {
    when {
        result.allGranted -> onSuccess()
        else -> ToastUtils.toastText(
            permissionName
                    + getString4(R.string.already_denied)
        )
    }
}

// Storage result: reports whether only user-selected media access was granted, or shows a denial toast
fun checkMediaAccess(result: PermissionResult, onSuccess: (Boolean) -> Unit) {
    when {
        // Even with everything granted, the callback gets the current partial-access state and not
        // a fixed false.
        result.allGranted -> {
            val partial = MediaPermissionHelper.isPartialMediaAccess(
                AppEngine.getInstance().application
            )
            onSuccess(partial)
        }

        // On API 34 and up, a refusal of full access still counts as success when user-selected
        // access was granted, and the callback then gets true.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> {
            val partial =
                MediaPermissionHelper.isPartialMediaAccess(AppEngine.getInstance().application)
            if (partial) {
                onSuccess(true)
            } else {
                ToastUtils.toastText(
                    getString4(R.string.media_files)
                            + getString4(R.string.already_denied)
                )
            }
        }

        else -> ToastUtils.toastText(
            getString4(R.string.media_files)
                    + getString4(R.string.already_denied)
        )
    }
}
