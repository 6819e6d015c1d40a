package app.display

import android.graphics.Point
import android.os.Build
import android.view.Display
import androidx.annotation.RequiresApi

/**
 * 自版本 [Build.VERSION_CODES.JELLY_BEAN_MR1] 起，可通过 [Display.getRealSize]
 * 查询显示屏的实际像素大小。
 */
@RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
object DisplaySizeHelper {
    /**
     * 获取显示的实际大小。
     *
     * @param outSize 写入实际大小的对象
     */
     fun fillRealSize(display: Display, outSize: Point) = display.getRealSize(outSize)
}
