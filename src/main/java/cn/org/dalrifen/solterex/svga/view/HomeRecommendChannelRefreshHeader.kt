/*
 * CommonRefreshHeader variant that uses refreshMinderState to control whether the animation view
 * is visible. With the flag cleared, dragging and finishing behave exactly as in the base header,
 * including its 400 ms finish delay.
 */
package cn.org.dalrifen.solterex.svga.view

import android.content.Context
import android.util.AttributeSet

import androidx.core.view.isVisible

import com.scwang.smart.refresh.layout.api.RefreshLayout

class HomeRecommendChannelRefreshHeader(context: Context, attrs: AttributeSet?) : CommonRefreshHeader(context, attrs) {

    // 为true时拖动显示svgaView，onFinish中隐藏svgaView并立即结束
    var refreshMinderState = true

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
        if (refreshMinderState && isDragging) {
            binding.svgaListRefreshHeader.isVisible = true
        }
        // Base scaling and frame reset still run after the visibility change.
        super.onMoving(isDragging, percent, offset, height, maxDragHeight)
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        if (refreshMinderState) {
            binding.svgaListRefreshHeader.isVisible = false
            // A 1 ms delay replaces the base 400, so the layout closes almost at once.
            return 1
        }
        return super.onFinish(refreshLayout, success)
    }
}
