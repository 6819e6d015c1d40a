/*
 * SmartRefreshLayout header that shows an SVGA animation from its inflated binding. SvgaManager
 * loads the animation at construction. During a drag the frame is held at 0 while the view scales
 * with the pull distance; onStartAnimator then resets the scale and plays from frame 0. Playback
 * stops when the header settles back to offset 0 without a drag, or when it is detached.
 * Subclasses build on the public binding and override onMoving, onFinish and onInitialized.
 */
package cn.org.dalrifen.solterex.svga.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.constraintlayout.widget.ConstraintLayout

import app.databinding.SvgaViewBinding

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState

import svga.SvgaManager

import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout

import com.scwang.smart.refresh.layout.constant.SpinnerStyle

open class CommonRefreshHeader(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs), RefreshHeader {

    private var currentFrame = 0

    val binding = SvgaViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        SvgaManager.playRefresh(binding.svgaListRefreshHeader)
    }

    /**
     * Clamps to 0..MAX_FRAME, so 9 becomes 6 and -2 becomes 0, then shows that frame without
     * starting playback.
     */
    private fun setCurrentFrame(frame: Int) {
        var currentFrame = frame
        if (currentFrame > MAX_FRAME) {
            currentFrame = MAX_FRAME
        } else if (currentFrame < 0) {
            currentFrame = 0
        }
        this.currentFrame = currentFrame
        binding.svgaListRefreshHeader.stepToFrame(currentFrame, false)
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        return SpinnerStyle.FixedFront
    }

    override fun onHorizontalDrag(percent: Float, offset: Int, height: Int) {

    }

    override fun getView(): View = this

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (parent as? SmartRefreshLayout)?.run {
            // Rebound uses constant speed, but only when the direct parent is a
            // SmartRefreshLayout; otherwise nothing changes.
            setReboundInterpolator(LinearInterpolator())
        }
    }

    override fun onDetachedFromWindow() {
        stopAnimation()
        super.onDetachedFromWindow()
    }

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
        if (isDragging) {
            setCurrentFrame(0)
            // The pull is measured against two thirds of the header height. With height 90 the
            // divisor is 60: offset 30 gives scale 0.5, and offset 90 gives 1.5, which is capped
            // to 1.2 below.
            val scaleValue = offset / (height * 2 / 3f)
            binding.svgaListRefreshHeader.apply {
                scaleX = if (scaleValue > 1.2f) 1.2f else scaleValue
                scaleY = if (scaleValue > 1.2f) 1.2f else scaleValue
            }
        } else if (!isDragging && offset == 0) {
            // Reached once the header has sprung fully back without the user dragging.
            stopAnimation()
        }
    }


    fun stopAnimation() {
        SvgaManager.stopAnimation(binding.svgaListRefreshHeader)
    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        binding.svgaListRefreshHeader.apply {
            // 缩放恢复初始值
            scaleX = 1f
            scaleY = 1f
        }
        // Passing true starts playback from frame 0, unlike setCurrentFrame, which only holds a
        // frame.
        binding.svgaListRefreshHeader.stepToFrame(0, true)
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        // The layout waits this many milliseconds before closing the header, and the wait is the
        // same 400 whether or not the refresh succeeded.
        return if (success) DEFALUT_DELAY_TIME else DEFALUT_DELAY_TIME
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {

    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {

    }

    override fun isSupportHorizontalDrag(): Boolean = false

    override fun setPrimaryColors(vararg colors: Int) {

    }

    companion object {
        const val DEFALUT_DELAY_TIME = 400
        /**
         * Upper bound for setCurrentFrame's clamp.
         */
        const val MAX_FRAME = 6
    }
}
