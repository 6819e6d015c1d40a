/*
 * Returns the four safe-inset sides of a DisplayCutout in pixels, read directly from the cutout.
 * It is limited to API level P and above by @RequiresApi.
 */
package app.display

import android.os.Build
import android.view.DisplayCutout
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.P)
object DisplayCutoutInsets {
    /** 刘海屏底部安全内边距 */
     fun getBottomInset(cutout: DisplayCutout): Int = cutout.safeInsetBottom

    /** 刘海屏左侧安全内边距 */
     fun getLeftInset(cutout: DisplayCutout): Int = cutout.safeInsetLeft

    /** 刘海屏右侧安全内边距 */
     fun getRightInset(cutout: DisplayCutout): Int = cutout.safeInsetRight

    /** 刘海屏顶部安全内边距 */
     fun getTopInset(cutout: DisplayCutout): Int = cutout.safeInsetTop
}
