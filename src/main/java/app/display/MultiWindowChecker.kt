package app.display

import android.app.Activity
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * Activity.isInMultiWindowMode exists only from API 24, so callers must check the SDK level before
 * using this object.
 */
@RequiresApi(Build.VERSION_CODES.N)
object MultiWindowChecker {
    /**
     * 查询一个 Activity 是否在多窗口模式下运行
     *
     * 例如，分屏或 PiP。
     *
     * @param activity 要检查多窗口状态的 Activity。
     *
     * @return `true` 表示 Activity 当前是多窗口的，否则 `false`。
     */
     fun isInMultiWindow(activity: Activity): Boolean = activity.isInMultiWindowMode
}
