/*
 * A PageTransformer that shrinks pages as they move off center. Pages beyond one position use the
 * fixed scale. Within [-1, 1] the factor falls linearly as 1 - 0.144 × |position|.
 */
package cn.org.dalrifen.solterex.utils.viewpager

import android.view.View
import androidx.viewpager.widget.ViewPager

class ScaleTransformer : ViewPager.PageTransformer {

    companion object {
        private const val DEFAULT_SCALE = 0.856f
    }

    private var scale = 0f

    constructor() : this(DEFAULT_SCALE)

    constructor(scale: Float) {
        this.scale = scale
    }

    override fun transformPage(page: View, position: Float) {
        if (position < -1 || position > 1) {
            page.scaleX = scale
            page.scaleY = scale
        } else if (position <= 1) { // [-1，1]
            // 修改缩小因子
            if (position < 0) {
                // Example: position -0.5 gives 0.928, and at ±1 the factor is 0.856, equal to
                // DEFAULT_SCALE.
                val factor = 1 + 0.144f * position
                page.scaleX = factor
                page.scaleY = factor
            } else {
                val factor = 1 - 0.144f * position
                page.scaleX = factor
                page.scaleY = factor
            }
        }
    }

}
