/*
 * CommonRefreshHeader subclass that, on initialization, asks the refresh kernel to paint the area
 * behind it in color_page_bg, the same colour UgcDetailRefreshFooter uses.
 */
package cn.org.dalrifen.solterex.svga.view

import android.content.Context
import android.util.AttributeSet

import androidx.core.content.ContextCompat

import cn.org.dalrifen.solterex.R

import com.scwang.smart.refresh.layout.api.RefreshKernel

class UgcDetailRefreshHeader(context: Context, attrs: AttributeSet?) : CommonRefreshHeader(context, attrs) {

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
        super.onInitialized(kernel, height, maxDragHeight)
        kernel.requestDrawBackgroundFor(this, ContextCompat.getColor(context,R.color.color_page_bg))
    }
}
