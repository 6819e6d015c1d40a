/*
 * Records the system font scale at startup and caps a Resources font scale at maxScale, updating
 * its configuration in place.
 */
package app.fontscale

import android.app.Application
import android.content.res.Resources

object FontScale {
  /**
   * 当前字体缩放比例
   */
  @JvmStatic
  var currentScale = 0.0f
  /**
   * 缩放比例上限，<= -1 时表示没有上限
   */
  @JvmStatic
  var maxScale = 1.2f

  @JvmStatic
  fun initScale(applicationContext: Application) {
      currentScale = applicationContext.resources.configuration.fontScale

  }

  @JvmStatic
  fun applyScale(res: Resources): Resources {
    // With maxScale 1.2, a system scale of 1.5 becomes 1.2, while 1.1 is left untouched.
    if (maxScale > -1.0f && res.configuration.fontScale > maxScale) {
      res.configuration.fontScale = maxScale
      res.updateConfiguration(res.configuration, res.displayMetrics)
    }

    return res
  }
}
