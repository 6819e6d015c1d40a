package cn.org.dalrifen.solterex.svga.view

import android.content.Context
import android.util.AttributeSet

import androidx.core.content.ContextCompat

import cn.org.dalrifen.solterex.R

import com.scwang.smart.refresh.footer.ClassicsFooter

import td.e_2

class UgcDetailRefreshFooter(context: Context, attrs: AttributeSet?) : ClassicsFooter(context, attrs) {

    /**
     * Paints the footer area with the page background colour once the kernel is available.
     */
    override fun t(kernel: e_2, height: Int, maxDragHeight: Int) {
        super.t(kernel, height, maxDragHeight)
        kernel.b(this, ContextCompat.getColor(context, R.color.color_page_bg))
    }
}
