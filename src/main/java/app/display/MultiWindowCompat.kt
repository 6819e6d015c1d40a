package app.display

import android.app.Activity
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * Needs API 24 for isInMultiWindowMode, so callers must guard on the SDK level before calling.
 */
@RequiresApi(Build.VERSION_CODES.N)
object MultiWindowCompat {
    /**
     * 查询一个 [Activity] 是否在多窗口模式下运行。
     *
     * 例如，分屏或 PiP。
     *
     * @param activity 要检查多窗口状态的 [Activity]。
     *
     * @return `true` 如果 [Activity] 当前是多窗口的，否则 `false`。
     */
     fun isInMultiWindow(activity: Activity): Boolean = activity.isInMultiWindowMode
}
