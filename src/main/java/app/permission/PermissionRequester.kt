/*
 * Requests runtime permissions for an Activity or Fragment host and reports through a
 * PermissionCallback. The constructor subscribes to the host's lifecycle, and onCreate registers
 * the result launcher, so requests can only be launched after the host is created.
 * requestPermissions expands the permissions and answers onAllGranted directly when nothing is
 * missing. Otherwise it calls onRequest and launches, and handleResults later calls onAllGranted
 * or onDenied on the stored callback.
 */
package app.permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.activity.result.contract.ActivityResultContracts

/**
 * 权限请求器，兼容 Activity 和 Fragment
 */
class PermissionRequester(private val host: Any) : DefaultLifecycleObserver {

    private lateinit var launcher: ActivityResultLauncher<Array<String>>
    private var resultCallback: PermissionCallback? = null

    init {
        // A host that is not a LifecycleOwner fails here. Adding the observer to an already
        // created lifecycle replays onCreate at once, which only registers successfully if the
        // host is not yet STARTED.
        val lifecycleOwner = (host as? LifecycleOwner) ?: throw IllegalArgumentException("Host must be a LifecycleOwner")
        lifecycleOwner.lifecycle.addObserver(this)
    }

    // 获取 Context
    private fun getHostContext(): Context = when (host) {
        is ComponentActivity -> host
        is Fragment -> host.requireContext()
        else -> throw IllegalStateException()
    }

    // 获取 Activity
    private fun getActivity(): ComponentActivity? = when (host) {
        is ComponentActivity -> host
        is Fragment -> host.activity
        else -> null
    }

    override fun onCreate(owner: LifecycleOwner) {
        val contract = ActivityResultContracts.RequestMultiplePermissions()
        // Both branches make the same call, but the when is needed so the smart cast selects the
        // Activity or Fragment registerForActivityResult; any other host type throws.
        when (host) {
            is ComponentActivity -> {
                launcher = host.registerForActivityResult(contract) { handleResults(it) }
            }
            is Fragment -> {
                launcher = host.registerForActivityResult(contract) { handleResults(it) }
            }
            else -> throw IllegalStateException("Unsupported Host")
        }
    }

    private fun handleResults(results: Map<String, Boolean>) {
        val context = getHostContext()
        val grantedPermissions = mutableListOf<String>()
        val deniedPermissions = mutableListOf<String>()
        val permanentlyDeniedPermissions = mutableListOf<String>()

        results.forEach { (permission, isGranted) ->
            if (isGranted) {
                grantedPermissions.add(permission)
            } else {
                deniedPermissions.add(permission)
                // Permanent denial is recorded only when the host yields an activity; otherwise
                // denied permissions stay out of the permanent list.
                val activity = getActivity()
                // 检查是否被“永久拒绝”（即用户勾选了“不再询问”）
                if (activity != null && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    permanentlyDeniedPermissions.add(permission)
                }
            }
        }

        // Only launched permissions appear in results, so an empty denied list means every missing
        // permission was just granted.
        if (deniedPermissions.isEmpty()) {
            resultCallback?.onAllGranted()
        } else {
            val result = PermissionResult(
                allGranted = false,
                grantedList = grantedPermissions,
                deniedList = deniedPermissions,
                permanentDeniedList = permanentlyDeniedPermissions
            )
            resultCallback?.onDenied(result)
        }
    }

    fun requestPermissions(permissions: Array<String>, callback: PermissionCallback) {
        // Each call replaces the stored callback, so a result from an earlier request is delivered
        // to the newest callback.
        this.resultCallback = callback

        val context = getHostContext()
        val finalPermissions = MediaPermissionHelper.expandPermissions(permissions)

        val permissionsToRequest = finalPermissions.filter {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }

        if (permissionsToRequest.isEmpty()) {
            // When every expanded permission is already held, the callback is answered
            // synchronously and onRequest is never called.
            callback.onAllGranted()
        } else {
            callback.onRequest()
            // Reaching the lateinit launcher before onCreate has run throws
            // UninitializedPropertyAccessException.
            launcher.launch(permissionsToRequest.toTypedArray())
        }
    }

    companion object Factory {
        fun forActivity(activity: ComponentActivity) = PermissionRequester(activity)
        fun forFragment(fragment: Fragment) = PermissionRequester(fragment)
    }
}
