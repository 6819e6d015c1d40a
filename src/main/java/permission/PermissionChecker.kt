/*
 * Stateless helpers over ContextCompat and ActivityCompat that take permissions as varargs.
 * allGranted is false for an empty array, which Android passes when a request is interrupted.
 * hasPermissions with no names is true, and shouldShowRationale with none is false.
 */
package permission

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/** Checks runtime permissions. */
object PermissionChecker {
    /** True when every result is PERMISSION_GRANTED (and there is at least one). */
    @JvmStatic
    fun allGranted(vararg grantResults: Int): Boolean =
        grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }

    /**
     * One denied permission makes the whole check false; e.g. camera granted and microphone denied
     * gives false.
     */
    @JvmStatic
    fun hasPermissions(context: Context, vararg permissions: String): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    /** True when the system advises explaining at least one of [permissions] first. */
    @JvmStatic
    fun shouldShowRationale(activity: Activity, vararg permissions: String): Boolean =
        permissions.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
}
