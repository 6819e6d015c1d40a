/*
 * Draws a small white battery icon: a rounded outline, a terminal line on the right, and either a
 * fill bar for the charge level or a lightning bolt while charging. A broadcast receiver is
 * registered when the view attaches and removed when it detaches, and updates the level and
 * charging fields that onDraw reads. One Paint is shared by all draw methods, so each sets its own
 * stroke width and style before drawing. Sizes are computed once in init with ViewUtil.pxToDp.
 */
package cn.org.dalrifen.solterex.view.customview

import android.content.BroadcastReceiver
import android.content.Context
import android.os.Build
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.os.BatteryManager
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import cn.org.dalrifen.solterex.utils.ViewUtil

class BatteryView(
    context: Context,
    attributeSet: AttributeSet?
) : View(context, attributeSet) {

    /**
     * Redraws immediately; level is expected as a percentage from 0 to 100.
     */
    private fun setLevel(level: Int) {
        this.level = level
        invalidate()
    }

    private var level = 0
    private var charging = false
    private val paint: Paint
    /**
     * center is chosen so that height - 2 * center equals verticalPadding; for height 20 and
     * verticalPadding 4 the line runs from y 8 to y 12, centered vertically.
     */
    fun drawTerminal(canvas: Canvas) {
        paint.strokeWidth = terminalWidth
        val center = (height - verticalPadding) / 2
        // Offset by half the stroke so the terminal line lies fully inside the right edge.
        val startX = width.toFloat() - terminalWidth / 2
        canvas.drawLine(startX, center, startX, height - center, paint)
    }


    /**
     * The fill ends at (end - 2 * borderWidth) * level / 100 + borderWidth; with view width 40,
     * terminalWidth 2, borderWidth 1 and level 50 it ends at (38 - 2) * 0.5 + 1 = 19.
     */
    fun drawLevel(canvas: Canvas) {
        paint.strokeWidth = height - borderWidth / 2
        val y = height / 2f
        val start = borderWidth.toFloat()
        val end = width - terminalWidth
        val width = ((end - 2 * borderWidth) * (level / 100f)) + borderWidth
        canvas.drawLine(start, y, width, y, paint)
    }

    fun drawOutline(canvas: Canvas) {
        paint.strokeWidth = borderWidth
        paint.style = Paint.Style.STROKE

        // Insetting by half the stroke keeps the outline's stroke inside the view; the right edge
        // stops before the terminal.
        val adjustment = borderWidth.toFloat() / 2

        bounds.set(
            adjustment,
            adjustment,
            width - terminalWidth - adjustment,
            height - adjustment
        )

        canvas.drawRoundRect(this.bounds, cornerRadius, cornerRadius, paint)
    }

    fun drawBolt(canvas: Canvas) {
        paint.strokeWidth = 1f
        paint.style = Paint.Style.FILL_AND_STROKE
        // The bolt is drawn on every frame while charging, so the path is rebuilt each time.
        boltPath.reset()
        // The bolt's top and bottom points sit this far in from the outline; its center is the
        // middle of the body, excluding the terminal.
        val adjustment = borderWidth + boltInset
        val borderAdjustment = width - terminalWidth
        val centerX = borderAdjustment / 2f
        val centerY = height / 2f
        boltPath.moveTo(
            centerX - boltWidth / 2,
            centerY + 2
        )
        boltPath.lineTo(centerX + boltOffset, adjustment)
        boltPath.lineTo(centerX + boltOffset, centerY)
        boltPath.lineTo(centerX + boltWidth / 2, centerY - 2)
        boltPath.lineTo(centerX - boltOffset, height - adjustment)
        boltPath.lineTo(centerX - boltOffset, centerY)
        boltPath.close()
        canvas.drawPath(boltPath, paint)
    }

    fun registerReceiver() {
        val context = this.context ?: return
        // The battery broadcast comes from the system; the receiver is not exported on API 33+.
        if (Build.VERSION.SDK_INT >= 33) {
            // Registering for ACTION_BATTERY_CHANGED also delivers the current sticky battery
            // state at once, so the icon is filled right after attaching.
            context.registerReceiver(levelReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(levelReceiver, intentFilter)
        }
    }

    fun unregisterReceiver() {
        // Unregistering a receiver that is not registered throws, so detach does not crash if
        // registration never happened.
        try {
            context?.unregisterReceiver(levelReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Registration is tied to the attached state, so the receiver exists only while the view is
     * attached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        registerReceiver()
    }

    override fun onDetachedFromWindow() {
        unregisterReceiver()
        super.onDetachedFromWindow()
    }

    /**
     * The outline and terminal are always drawn; while charging the bolt replaces the level bar.
     */
    override fun onDraw(canvas: Canvas) {
        drawOutline(canvas)
        drawTerminal(canvas)
        // charging follows the battery status from the battery-changed handler.
        if (charging) {
            drawBolt(canvas)
        } else {
            drawLevel(canvas)
        }
    }

    /**
     * Assigned in init from ViewUtil.pxToDp and used as pixel sizes by the draw methods.
     */
    private val borderWidth: Float
    private val cornerRadius: Float
    private val terminalWidth: Float

    private val verticalPadding: Float
    private val boltWidth: Float
    private val boltInset: Float
    private val boltOffset: Float
    private val bounds = RectF()
    private val boltPath = Path()

    //region Receivers
    private val intentFilter = IntentFilter()
    private val levelReceiver = BatteryLevelReceiver()

    /**
     * Runs after the property initializers declared above it, so intentFilter already exists when
     * actions are added here.
     */
    init {
        val context = context
        borderWidth = ViewUtil.pxToDp(context, 1).toFloat()
        cornerRadius = ViewUtil.pxToDp(context, 2).toFloat()
        terminalWidth = ViewUtil.pxToDp(context, 2).toFloat()
        verticalPadding = ViewUtil.pxToDp(context, 4).toFloat()
        boltWidth = ViewUtil.pxToDp(context, 12).toFloat()
        boltInset = ViewUtil.pxToDp(context, 1).toFloat()
        boltOffset = ViewUtil.pxToDp(context, 1).toFloat()
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.setColor(Color.WHITE)
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED)
        intentFilter.addAction(Intent.ACTION_POWER_DISCONNECTED)
    }

    /**
     * Inner class, so it writes the view's level and charging fields directly.
     */
    inner class BatteryLevelReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent ?: return
            when (intent.action) {
                Intent.ACTION_BATTERY_CHANGED -> {
                    val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
                    val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
                    val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
                    // charging is updated before the level checks, but a redraw only follows
                    // through setLevel or the disconnect branch.
                    charging = status == BatteryManager.BATTERY_STATUS_CHARGING
                    // Invalid extras leave the old level; otherwise it is scaled to a percentage,
                    // for example level 3 and scale 4 give 75.
                    when {
                        level < 0 -> return
                        scale <= 0 -> return
                        else -> setLevel((100f * level / scale).toInt())
                    }
                }
                Intent.ACTION_POWER_DISCONNECTED -> {
                    charging = false
                    this@BatteryView.invalidate()
                }
            }
        }
    }
    //endregion

}
