/*
 * Maps storage and fine-location permission requests onto the set each Android release uses, and
 * detects the limited photo access mode of API 34 and later. expandPermissions rewrites those two
 * entries and keeps every other entry as given. isPartialMediaAccess reads the live grant state to
 * tell whether the user picked only some media.
 */
package app.permission

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

object MediaPermissionHelper {
    /**
     * Returns true only when the user-selected media permission is granted but full image access
     * is not.
     */
    fun isPartialMediaAccess(context: Context): Boolean {
        // Before API 34 there is no user-selected media permission, so partial access cannot
        // occur.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            return false
        }
        val hasVisualUserSelected = ContextCompat.checkSelfPermission(
            context,
            "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"
        ) == PackageManager.PERMISSION_GRANTED
        val hasAllImages = ContextCompat.checkSelfPermission(
            context,
            "android.permission.READ_MEDIA_IMAGES"
        ) == PackageManager.PERMISSION_GRANTED

        return hasVisualUserSelected && !hasAllImages
    }

    @SuppressLint("InlinedApi")
    fun expandPermissions(permissions: Array<String>): Array<String> {
        // A linked set drops repeats but keeps first-seen order, so two storage entries on API 33
        // still give images and video once.
        val result = linkedSetOf<String>()
        val sdkInt = Build.VERSION.SDK_INT
        permissions.forEach { permission ->
            when (permission) {
                Manifest.permission.READ_EXTERNAL_STORAGE -> {
                    when {
                        // On API 34 and up one storage entry becomes three: images, video and the
                        // user-selected grant.
                        sdkInt >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> {
                            result.add(Manifest.permission.READ_MEDIA_IMAGES)
                            result.add(Manifest.permission.READ_MEDIA_VIDEO)
                            result.add("android.permission.READ_MEDIA_VISUAL_USER_SELECTED")
                        }

                        sdkInt >= Build.VERSION_CODES.TIRAMISU -> {
                            result.add(Manifest.permission.READ_MEDIA_IMAGES)
                            result.add(Manifest.permission.READ_MEDIA_VIDEO)
                        }

                        else -> {
                            result.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                            // Write access is added only for API 26 to 29, because until excludes
                            // R, so API 30 to 32 and anything below 26 get read access alone.
                            if (sdkInt in Build.VERSION_CODES.O until Build.VERSION_CODES.R) {
                                result.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            }
                        }
                    }
                }

                Manifest.permission.ACCESS_FINE_LOCATION -> {
                    // Fine location is asked together with coarse location on every API level.
                    result.add(Manifest.permission.ACCESS_FINE_LOCATION)
                    result.add(Manifest.permission.ACCESS_COARSE_LOCATION)
                }

                else -> result.add(permission)
            }
        }
        return result.toTypedArray()
    }
}
