/*
 * A search-style text field in a full-width popup that grows sideways out of an anchor view, hides
 * that anchor while open and shows it again on close. Typed text is saved on every change in the
 * shared companion field lastInput, so a draft survives into the next popup built. Enter or the
 * voice icon sends the trimmed text through DeepLinkHelper, while Enter on blank text or a touch
 * outside closes the popup with a shrinking animation. show must run first, because it records the
 * anchor and the side that both animations pivot on.
 */
package cn.org.dalrifen.solterex.ai

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.ScaleAnimation
import android.widget.PopupWindow
import ext.dpToPxInt
import app.color.setGone
import app.color.setVisible
import app.color.setVisibleOrGone
import app.databinding.CardSearchBinding
import cn.org.dalrifen.solterex.utils.ViewUtil
import cn.org.dalrifen.solterex.utils.DeepLinkHelper
import app.color.showKeyboard

class ChatInputPopup(private val context: Context) {
    private val binding = CardSearchBinding.inflate(LayoutInflater.from(context))
    /**
     * Set in show. It picks the pivot of both scale animations, 0 for the left edge and 1 for the
     * right, so the popup grows from and shrinks toward the anchor's side.
     */
    private var anchoredLeft = true
    /**
     * Kept so that dismissal can make the anchor visible again. It is null until show runs, so
     * dismissing earlier restores nothing.
     */
    private var anchorView: View? = null
    private val popupWindow: PopupWindow = PopupWindow(
        binding.root,
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        true
    ).apply {
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        // SOFT_INPUT_ADJUST_RESIZE lets the window resize when the keyboard opens. Every touch
        // first goes through handleTouchInterceptor, which may consume it to dismiss.
        setTouchInterceptor { _, event -> handleTouchInterceptor(event) }
    }

    init {
        setupViews()
    }

    /**
     * A true result consumes the touch and starts the close animation, while false lets the popup
     * handle it normally. A null event falls to the else branch and returns false.
     */
    private fun handleTouchInterceptor(event: MotionEvent?): Boolean {
        return when (event?.action) {
            // 触摸外部时消耗事件（返回 true）
            MotionEvent.ACTION_OUTSIDE -> {
                dismissWithAnimation()
                true
            }
            MotionEvent.ACTION_DOWN -> {
                if (isOutsideTouch(event)) {
                    dismissWithAnimation()
                    true
                } else false
            }
            else -> false
        }
    }

    /**
     * Coordinates are relative to the content view, and points on the exact edge count as inside.
     * For example, with a width of 1080, x = 1080 is inside and x = 1081 is outside.
     */
    private fun isOutsideTouch(event: MotionEvent): Boolean {
        val x = event.x.toInt()
        val y = event.y.toInt()
        return x < 0 || x > popupWindow.contentView.width
                || y < 0 || y > popupWindow.contentView.height
    }

    private fun setupViews() = with(binding) {
        searchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // The draft is saved on every change, so closing without sending keeps it for the next
            // instance. The search icon shows only while the field is empty and the voice icon
            // only while it has text.
            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                lastInput = text
                val hasText = text.isNotEmpty()
                searchIcon.setVisibleOrGone(!hasText)
                voiceIcon.setVisibleOrGone(hasText)

                // With text the start padding is 8dp; without text the icon's width is added to
                // leave room for the icon shown then.
                val end = if(hasText) dpToPxInt(8) else searchIcon.width + dpToPxInt(8)
                // Padding is reset only when it changes, which avoids a relayout on every
                // keystroke.
                if (searchEdit.paddingStart != end) {
                    searchEdit.setPadding(
                        /* left = */ end,
                        /* top = */ searchEdit.paddingTop,
                        /* right = */ searchEdit.paddingEnd,
                        /* bottom = */ searchEdit.paddingBottom
                    )
                }
            }
        })
        // Only the key-down of Enter is consumed. Text that is only spaces trims to empty and
        // closes the popup instead of sending.
        searchEdit.setOnKeyListener { view, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event?.action == KeyEvent.ACTION_DOWN) {
                if (binding.searchEdit.text.toString().trim().isEmpty()) {
                    dismissWithAnimation()
                } else {
                    send()
                }
                true
            } else {
                false
            }
        }

        // Setting the text fires the watcher above, so the icons and padding match the restored
        // draft, and the caret then moves to its end.
        searchEdit.setText(lastInput.orEmpty())
        lastInput?.let {
            searchEdit.setSelection(it.length)
        }
        voiceIcon.setOnClickListener { send() }
    }

    /**
     * Positions the popup at the anchor's screen spot, plays the expand animation, then opens the
     * keyboard and hides the anchor.
     */
    fun show(anchor: View) {
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        val anchorX = location[0]
        val anchorCenter = anchorX + anchor.width / 2
        val anchorY = location[1] - ViewUtil.getStatusBarHeight()
        // For example, on a 1080px screen an anchor centred at 300 is left of 540, so the popup
        // opens rightward from the anchor's left edge.
        anchoredLeft = anchorCenter < ViewUtil.getScreenWidth(context) / 2

        // 动画
        val scale = ScaleAnimation(
            0f, 1f, 1f, 1f,
            Animation.RELATIVE_TO_SELF, if (anchoredLeft) 0f else 1f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 200
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}
                // The keyboard is requested only after the 200 ms expand finishes, and it is
                // posted to the view's queue.
                override fun onAnimationEnd(animation: Animation?) {
                    binding.searchEdit.post {
                        binding.searchEdit.showKeyboard()
                    }
                }
                override fun onAnimationRepeat(animation: Animation?) {}
            })
        }

        // 显示弹窗
        val x = if (anchoredLeft) anchorX else {
            // The right edges line up. With the anchor at x 900, width 100 and an unmeasured
            // field, the 800 fallback gives x = 1000 - 800 = 200.
            val contentWidth = binding.searchEdit.measuredWidth.takeIf { it > 0 } ?: 800
            anchorX + anchor.width - contentWidth
        }
        popupWindow.showAtLocation(anchor, Gravity.TOP or Gravity.START, x, anchorY)
        anchorView = anchor
        binding.searchEdit.startAnimation(scale)
        // The 200 ms delay matches the animation duration, so the anchor disappears only once the
        // popup has fully expanded.
        anchor.postDelayed( { anchor.setGone() }, 200)
    }

    /**
     * Shrinks toward the same pivot used by show while the field fades over the first 100 ms. The
     * anchor is restored and the window dismissed only when the animation ends.
     */
    fun dismissWithAnimation() {
        val scale = ScaleAnimation(
            1f, 0f, 1f, 1f,
            Animation.RELATIVE_TO_SELF, if (anchoredLeft) 0f else 1f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 200
            interpolator = DecelerateInterpolator()
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    binding.searchEdit.animate()
                        .alpha(0F)
                        .setDuration(100)
                        .start()
                }
                override fun onAnimationEnd(animation: Animation?) {
                    anchorView?.setVisible()
                    binding.searchEdit.post { popupWindow.dismiss() }
                }
                override fun onAnimationRepeat(animation: Animation?) {}
            })
        }
        binding.searchEdit.startAnimation(scale)
    }

    /**
     * Sends without animation. Clearing the field fires the watcher, which empties lastInput, so a
     * sent message is not restored as a draft.
     */
    private fun send() {
        val text = binding.searchEdit.text.toString().trim()
        DeepLinkHelper.openAiHomeWithText(context, 1930310, text)
        binding.searchEdit.setText("")
        popupWindow.dismiss()
        anchorView?.setVisible()
    }

    companion object {
        /**
         * Shared by every instance for the life of the process.
         */
        var lastInput: String? = null
    }
}
