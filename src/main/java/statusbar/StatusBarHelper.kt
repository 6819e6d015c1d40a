/*
 * setStatusBarColor fills the status bar with the given color and then picks the icon style from
 * that color's luminance. setColor makes the same call under a shorter name.
 */
package statusbar

import android.app.Activity
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowCompat

/** Colors the status bar of a screen; dark icons are used on light colors. */
object StatusBarHelper {
    @JvmStatic
    fun setStatusBarColor(activity: Activity, @ColorInt color: Int) {
        val window = activity.window ?: return
        // statusBarColor takes effect only while the window draws the system bar backgrounds, so
        // the flag is added first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
        // Luminance runs from 0 to 1, so white (1.0) gets dark icons and black (0.0) gets light
        // ones.
        WindowCompat.getInsetsController(window, window.decorView)?.isAppearanceLightStatusBars =
            ColorUtils.calculateLuminance(color) > 0.5
    }

    @JvmStatic
    fun setColor(activity: Activity, @ColorInt color: Int) = setStatusBarColor(activity, color)
}
