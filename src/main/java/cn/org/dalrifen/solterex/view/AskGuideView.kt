/*
 * Full-screen overlay added to the Activity's decor view that dims the screen and draws a guide
 * near a target view; any tap removes it and calls the dismiss callback. show attaches it and
 * turns on rendering. onDraw paints into an offscreen bitmap sized to the view, clears it, fills
 * it with the cover color, lets GuideOverlayDrawer draw the guide, then copies the bitmap to the
 * screen. release detaches the view and recycles the bitmap.
 */
package cn.org.dalrifen.solterex.view

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import cn.org.dalrifen.solterex.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * 增加到Activity的DecorView中，只占满Activity，不作为弹窗使用
 *
 * @param context 上下文
 * @param dismissCallback 掩盖点击时发出的事件
 */
@Keep
class AskGuideView(context: Context, dismissCallback: () -> Unit) : View(context) {
    init {
        // The whole overlay is the click target: it first detaches itself and frees the bitmap,
        // then notifies the caller.
        setOnClickListener { v ->
            release()
            dismissCallback()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    private var targetView: View? = null
    /**
     * onDraw draws nothing until readyRender sets this.
     */
    private var mShouldRender = false
    private val shape: GuideOverlayDrawer = GuideOverlayDrawer()
    private var mCanvas: Canvas? = null
    private var mBitmap: Bitmap? = null
    /**
     * Size of the current bitmap; a different measured size forces a new bitmap.
     */
    private var mOldWidth = 0
    private var mOldHeight = 0

    // 释放bitmap
    private fun recycleBitmap() {
        mBitmap?.recycle()
        mBitmap = null
    }

    private fun removeSelf() {
        (parent as? ViewGroup)?.removeView(this)
    }

    public override fun onDraw(canvas: Canvas) {
        if (this.mShouldRender.not()) return
        val directWidth = measuredWidth
        val directHeight = measuredHeight
        if (directWidth <= 0 || directHeight <= 0) return
        val mCanvas = mCanvas
        // A new bitmap is made when none exists or the size changed, for example from 1080x2340 to
        // 2340x1080 after a rotation.
        if (mBitmap == null || mCanvas == null
            || mOldHeight != directHeight || mOldWidth != directWidth
        ) {
            recycleBitmap()
            mBitmap = Bitmap.createBitmap(
                directWidth, directHeight,
                Bitmap.Config.ARGB_8888
            )
            this.mCanvas = Canvas(mBitmap!!)
        }
        mOldWidth = directWidth
        mOldHeight = directHeight
        if (this.mCanvas == null || mBitmap == null) return
        // The bitmap is reused between draws, so the old frame is cleared before the cover color
        // and guide are painted.
        this.mCanvas!!.drawColor(0, PorterDuff.Mode.CLEAR)
        this.mCanvas!!.drawColor(context.resources.getColor(R.color.colorGuideCover))
        shape.drawGuide(targetView, this.mCanvas!!, directWidth, directHeight)
        canvas.drawBitmap(mBitmap!!, 0f, 0f, null)
    }

    /**
     * 准备开始绘制
     */
    fun readyRender() {
        mShouldRender = true
    }

    /**
     * After release, mCanvas is null, so a later onDraw with rendering still on would create a new
     * bitmap.
     */
    fun release() {
        removeSelf()
        recycleBitmap()
        mCanvas = null
    }

    fun show(view: View) {
        targetView = view
        // Detaching first avoids the IllegalStateException that addView throws when the view
        // already has a parent, so show can be called again.
        removeSelf()
        // If the context is not an Activity, nothing is attached, but rendering is still turned
        // on.
        val group = (((context as? Activity)?.window))?.decorView as? ViewGroup?
        group?.addView(
            this,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        readyRender()
    }
}
