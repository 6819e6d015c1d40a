package cn.org.dalrifen.solterex.svga.view

import android.content.Context
import android.util.AttributeSet

import androidx.core.content.ContextCompat

import cn.org.dalrifen.solterex.R

import td.e_2

class UgcDetailRefreshHeader(context: Context, attrs: AttributeSet?) : CommonRefreshHeader(context, attrs) {

    /**
     * Paints the header area with the page background colour so it matches the page.
     */
    override fun t(kernel: e_2, height: Int, maxDragHeight: Int) {
        super.t(kernel, height, maxDragHeight)
        kernel.b(this, ContextCompat.getColor(context,R.color.color_page_bg))
    }
}
