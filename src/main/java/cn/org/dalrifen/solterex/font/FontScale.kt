/*
 * Caps the font scale of a Resources object at maxFontScale by changing its configuration in
 * place. init only records the system scale, and the capping step never reads that value.
 */
package cn.org.dalrifen.solterex.font

import android.app.Application
import android.content.res.Resources

object FontScale {
    @JvmStatic
    var systemFontScale: Float = 0f //系统字体尺寸

    @JvmStatic
    var maxFontScale: Float = 1.2f  //应用中最大允许的缩放尺寸

    @JvmStatic
    fun init(applicationContext: Application) {
        systemFontScale = applicationContext.resources.configuration.fontScale
    }

    @JvmStatic
    fun limiMaxFontScale(res: Resources): Resources {
        // A cap of -1 or lower turns capping off; for example, a scale of 1.5 with a cap of 1.2
        // becomes 1.2, while 1.0 is left as it is.
        if (maxFontScale > -1 && res.configuration.fontScale > maxFontScale) {
            res.configuration.fontScale = maxFontScale
            res.updateConfiguration(res.configuration, res.displayMetrics)
        }
        return res
    }


}
