/*
 * Wraps a SeekBar layout with a thumb image that tracks the progress and with tappable circle
 * markers placed along the track. Setting max or progress, a size change, or the SeekBar reporting
 * progress all recompute the thumb's x from the track width between the paddings. setPoints stores
 * marker data and resets max, so markers are created on the next max change or size change once
 * the track has a width; later size changes only move them. Tapping a marker reports its data with
 * the stored duration and video id to callback, and SeekBar events go on to the listener from
 * setOnSeekBarChangeListener.
 */
package cn.org.dalrifen.solterex.view.customview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.SeekBar
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.course.bean.VideoPointData
import cn.org.dalrifen.solterex.utils.CommonUtils
import app.databinding.SeekBarBinding
import app.color.dpToPx
import ext.dpToPx
import androidx.core.math.MathUtils

@SuppressLint("ClickableViewAccessibility")
class PointProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Markers in the same order as points; updatePointPositions indexes both lists together.
     */
    private val pointViews: MutableList<View> = mutableListOf()
    private val points: MutableList<VideoPointData> = mutableListOf()
    private val pointColor = CommonUtils.getColorById(2131099821)
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = 1.5f.dpToPx()
    }

    private var seekListener: SeekBar.OnSeekBarChangeListener? = null
    private val binding: SeekBarBinding
    var callback: VideoPointListener? = null
    private var videoDuration: Long? = null
    private var videoId: Int? = null
    /**
     * Usable track width: the view width minus its own and the SeekBar's horizontal padding; zero
     * or less before layout.
     */
    private val maxPointOffset: Int
        get() = width - paddingStart - paddingEnd - binding.seekBar.paddingStart - binding.seekBar.paddingEnd
    private var maxValue: Int = 0
    var max: Int
        get() = maxValue
        set(value) {
            // Only a real change updates the SeekBar and thumb, and adds markers if points are
            // waiting with none created yet.
            if (maxValue != value) {
                maxValue = value
                binding.seekBar.max = value
                setSliderPosition(binding.seekBar.progress)
                if (points.isNotEmpty() && pointViews.isEmpty()) {
                    addPointViews()
                }
            }
        }
    var progress: Int
        get() = binding.seekBar.progress
        set(value) {
            binding.seekBar.progress = value
            setSliderPosition(value)
        }

    init {
        val view =
            LayoutInflater.from(context).inflate(R.layout.seek_bar, this, true)
        binding = SeekBarBinding.bind(view)
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                setSliderPosition(progress)
                seekListener?.onProgressChanged(seekBar, progress, fromUser)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                seekListener?.onStartTrackingTouch(seekBar)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                seekListener?.onStopTrackingTouch(seekBar)
            }
        })

        clipToPadding = true

    }

    fun setOnSeekBarChangeListener(listener: SeekBar.OnSeekBarChangeListener?) {
        seekListener = listener
    }

    private fun setSliderPosition(progress: Int) {
        // A max of 0 or less counts as 1, avoiding a division by zero.
        val max = max.let { if (it <= 0) 1 else it }
        val paddingY = this.paddingStart + binding.seekBar.paddingStart
        val paddingE = this.paddingEnd + binding.seekBar.paddingEnd
        val sizeY = binding.imageLeft.width
        // E.g. width 400, no outer padding, SeekBar padding 16 each side, thumb 20 wide, progress
        // 50 of 100: span = 368 * 0.5 = 184 and start = 16 - 10 + 184 = 190, inside the clamp
        // range 0 to 380, so the thumb is centred on the progress point.
        val span = (width - paddingY - paddingE) * (progress * 1f / max)
        val start = paddingY - sizeY / 2 + span
        binding.imageLeft.x = MathUtils.clamp(
            start,
            this.paddingStart * 1f,
            width * 1f - this.paddingEnd - sizeY
        )
    }

    fun addPointViews() {
        // Does nothing without points, a positive max and a laid-out track; the max setter and
        // onSizeChanged call it again later.
        if (points.isNotEmpty() && max > 0 && maxPointOffset > 0) {
            points.forEach { point ->
                val view = CirclePoint(
                    context,
                    strokePaint,
                    SpacingConstants.OFFSET,
                    -1,
                    pointColor
                ).apply {
                    setPadding(
                        SpacingConstants.SMALL_SPACING,
                        SpacingConstants.SMALL_SPACING,
                        SpacingConstants.SMALL_SPACING,
                        SpacingConstants.SMALL_SPACING,
                    )
                    setOnClickListener {
                        callback?.onPointSelected(point, videoDuration, videoId)
                    }
                }
                // Index 1 draws each marker above the first child and below any later ones.
                addView(
                    view,
                    1,
                    FrameLayout.LayoutParams(SpacingConstants.LARGE_SPACING, SpacingConstants.LARGE_SPACING)
                        .apply { gravity = android.view.Gravity.CENTER_VERTICAL })
                // Non-null because setPoints keeps only entries whose nodeSecond is 0 or more.
                setPointPosition(view, point.nodeSecond!!)
                pointViews.add(view)
            }
            post { requestLayout() }
        }
    }

    /**
     * Maps a position to a left margin: position * 1000 / max is the fraction of the track, scaled
     * by the usable width and shifted left by half a marker so the marker centres on it. E.g. max
     * 60000, usable width 600, position 30: 30 * 1000 / 60000 * 600 = 300, minus half of
     * LARGE_SPACING. The clamp lets a marker's box reach SMALL_SPACING beyond 0 and beyond the
     * usable width. Callers check max > 0 first.
     */
    fun pointOffsetFor(position: Int): Int {
        val max = maxPointOffset
        return MathUtils.clamp(
            ((position * 1000f / this.max * max) - SpacingConstants.LARGE_SPACING / 2f).toInt(),
            -SpacingConstants.SMALL_SPACING,
            max - (SpacingConstants.LARGE_SPACING - SpacingConstants.SMALL_SPACING)
        )
    }

    fun removePointViews() {
        while (pointViews.isNotEmpty()) {
            val view = pointViews.removeAt(0)
            (view.parent as? ViewGroup)?.removeView(view)
        }
    }

    fun setPoints(pointList: List<VideoPointData>?, duration: Long, videoId: Int) {
        this.videoDuration = duration
        this.videoId = videoId
        // Resetting to 0 makes addPointViews below skip, and makes the next max assignment a
        // change that adds the markers.
        maxValue = 0
        removePointViews()
        points.clear()
        pointList?.let { list ->
            points.addAll(
                list.filter { (it.nodeSecond ?: -1) >= 0 }

            )
        }
        addPointViews()
    }


    fun updatePointPositions() {
        // Runs only when every point already has its marker.
        if (pointViews.size == points.size && max > 0 && maxPointOffset > 0) {
            points.forEachIndexed { index, point ->
                setPointPosition(
                    pointViews[index],
                    point.nodeSecond!!
                )
            }
            requestLayout()
        }
    }

    fun setPointPosition(view: View, position: Int) {
        val params = view.layoutParams
        if (params is FrameLayout.LayoutParams) {
            params.leftMargin = pointOffsetFor(position)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Posted so the thumb image has its own laid-out width when it is repositioned.
        post { setSliderPosition(binding.seekBar.progress) }
        // With no markers yet, this may be the first time the track has a width, so they are
        // created; otherwise the existing ones are moved to fit the new width.
        if (pointViews.isEmpty()) {
            addPointViews()
        } else {
            updatePointPositions()
        }
    }
}
