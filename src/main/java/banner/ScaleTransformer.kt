/*
 * Scales banner pages by their offset from the centre: the centred page at full size, neighbours
 * shrinking linearly toward 0.856, and pages further out held at minScale.
 */
package banner

import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * 每个item的scale大小分别为1.0,0.856
 */
@Suppress("unused", "MemberVisibilityCanBePrivate")
class ScaleTransformer(private var minScale: Float = defaultScale) : ViewPager.PageTransformer {
    companion object ScaleTransformerDefaults {
        const val defaultScale = 0.856f
    }

    override fun transformPage(page: View, position: Float) {
        when {
            // Pages more than one width away from the centre stay at minScale.
            position < -1 || position > 1 -> {
                // 在有效范围之外，视为不可见，缩至最小
                page.scaleX = minScale
                page.scaleY = minScale
            }

            position <= 1 -> { // [-1,0]和[0,1]
                if (position < 0) {
                    // The 0.144 step equals 1 minus 0.856, so position -0.5 gives 0.928 and
                    // position ±1 gives 0.856.
                    val scaleFactor = 1 + position * 0.144f
                    page.scaleX = scaleFactor
                    page.scaleY = scaleFactor
                } else {
                    val scaleFactor = 1 - position * 0.144f
                    page.scaleX = scaleFactor
                    page.scaleY = scaleFactor
                }
            }

            else -> return
        }
    }
}
