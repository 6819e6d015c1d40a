/*
 * Drives a two-step overlay guide: showFirstGuide shows the first panel, which moves to the second
 * after a tap or after hideDelayMs, and the second panel hides itself the same way. Each step
 * reports a code to callback (1 when the first panel shows, 2 when the second shows, 0 when the
 * second hides). The pending auto-advance Runnables are kept in fields so that a tap or hiding the
 * whole view can cancel them.
 */
package cn.org.dalrifen.solterex.engine.video.control

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.databinding.PlayerLayoutHorizontalGuideBinding

class ControlHorizontalGuideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
) {
    private val binding: PlayerLayoutHorizontalGuideBinding
    /**
     * Each step waits this long, 3000 ms, before advancing on its own.
     */
    private val hideDelayMs = 3000L
    var callback: ((Int) -> Unit)? = null
    private var secondGuideHideTask: Runnable? = null
    private var firstGuideHideTask: Runnable? = null

    init {
        inflate(context, R.layout.player_layout_horizontal_guide, this)
        binding = PlayerLayoutHorizontalGuideBinding.bind(rootView)
    }

    fun hideSecondGuide() {
        callback?.invoke(0)
        binding.guide2.clGuide2.visibility = GONE
    }

    fun showFirstGuide(showCollectBtn: Boolean) {
        callback?.invoke(1)
        binding.guide1.clGuide.apply {
            // The Runnable is kept so the click listener and setVisibility(GONE) can cancel it;
            // without removal a tap would run showSecondGuide twice, once at once and again when
            // the timer fires.
            firstGuideHideTask = Runnable { showSecondGuide(showCollectBtn) }
            setOnClickListener {
                this@ControlHorizontalGuideView.removeCallbacks(firstGuideHideTask)
                showSecondGuide(showCollectBtn)
            }
            visibility = VISIBLE
            this@ControlHorizontalGuideView.postDelayed(firstGuideHideTask, hideDelayMs)
        }
    }

    fun showSecondGuide(showCollectBtn: Boolean) {
        callback?.invoke(2)
        binding.guide1.clGuide.visibility = GONE
        binding.guide2.clGuide2.apply {
            visibility = VISIBLE
            // The catalog group inside the second panel appears only when showCollectBtn is true.
            binding.guide2.groupGuide2Catalog.visibility = if (showCollectBtn) VISIBLE else GONE
            secondGuideHideTask = Runnable { hideSecondGuide() }
            setOnClickListener {
                this@ControlHorizontalGuideView.removeCallbacks(secondGuideHideTask)
                hideSecondGuide()
            }
            this@ControlHorizontalGuideView.postDelayed(secondGuideHideTask, hideDelayMs)
        }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == GONE) {
            removeCallbacks(firstGuideHideTask)
            removeCallbacks(secondGuideHideTask)
        }
    }
}
