/*
 * Builds a title bar with a left image, a center title, a right image and a divider, inflated from
 * title_layout and set up from XML attributes in init. The left and right image clicks are
 * forwarded to nullable lambda fields that can be set at any time. An optional double-tap handler
 * on the whole bar is built lazily with a GestureDetector fed by a touch listener. The rest of the
 * methods swap, tint, show or hide the images and set the title text, color and weight after
 * inflation.
 */
package cn.org.dalrifen.solterex.view.customview

import androidx.core.graphics.drawable.DrawableCompat
import app.databinding.ImageDSTextBinding

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import cn.org.dalrifen.solterex.R

class BaseTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {
    /**
     * Used by setDividerVisible; the other child views are held in fields looked up with
     * findViewById.
     */
    private var binding: ImageDSTextBinding
    private val leftImage: ImageView
    private val rightImage: ImageView
    private val divider: View
    private val titleText: DSTextView

    init {
        LayoutInflater.from(context).inflate(R.layout.title_layout, this, true)
        binding = ImageDSTextBinding.bind(rootView)
        // Attributes are read by position in the BaseTitleView styleable array, so the indices
        // below must follow that array's order.
        val styleable = context.obtainStyledAttributes(attrs, R.styleable.BaseTitleView)
        //未设置背景时使用默认背景色
        if (background == null) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.transfer_bg))
        }
        val leftIcon = styleable.getDrawable(0)
        val rightIcon = styleable.getDrawable(1)
        val titleStr = styleable.getString(5)
        // The left image is shown by default; only an explicit false hides it.
        val showLeftIcon = styleable.getBoolean(3, true)
        val dividerVisible = styleable.getBoolean(2, false)
        leftImage = findViewById(R.id.left_image)
        rightImage = findViewById(R.id.right_image)
        divider = findViewById(R.id.divider_view)

        // The lambdas read the listener fields at click time, so handlers set after inflation
        // still work and a null field ignores the click.
        leftImage.setOnClickListener { onLeftClickListener?.invoke() }
        rightImage.setOnClickListener { onRightClickListener?.invoke() }
        if (leftIcon != null) {
            leftImage.setImageDrawable(leftIcon)
        }
        if (!showLeftIcon) {
            leftImage.visibility = View.INVISIBLE
        }
        if (dividerVisible) {
            divider.visibility = View.VISIBLE
        }

        // The right image is set and shown only when both a drawable is given and the flag at
        // index 4 is true; otherwise it keeps the layout's state.
        rightIcon?.let { iconDrawable ->
            if (styleable.getBoolean(4, false)) {
                rightImage.setImageDrawable(iconDrawable)
                rightImage.visibility = View.VISIBLE
            }
        }
        titleText = findViewById(R.id.title_text)
        titleText.text = titleStr
        // Recycled after every read, since the array must not be used afterwards.
        styleable.recycle()


    }

    /**
     * Hiding also disables the image, and showLeftImage reverses both, so the two must be used as
     * a pair.
     */
    fun hideLeftImage() {
        this.leftImage.visibility = View.INVISIBLE
        this.leftImage.isEnabled = false
    }

    /**
     * Does nothing when the resource cannot be loaded; the tint goes on a mutated copy so other
     * users of the drawable keep their color.
     */
    fun setLeftIcon(color: Int, @DrawableRes resource: Int) {
        val img = ContextCompat.getDrawable(context, resource)
        img?.let { dr ->
            val tintDrawable = DrawableCompat.wrap(dr).mutate()
            DrawableCompat.setTint(tintDrawable, color)
            leftImage.setImageDrawable(tintDrawable)
        }
    }

    fun setRightIcon(color: Int, @DrawableRes resource: Int) {
        val img = ContextCompat.getDrawable(context, resource)
        img?.let { dr ->
            val tintDrawable = DrawableCompat.wrap(dr).mutate()
            DrawableCompat.setTint(tintDrawable, color)
            rightImage.setImageDrawable(tintDrawable)
        }
    }

    /**
     * -1 clears the title; the typeface is then always replaced, so an earlier custom typeface is
     * lost even when bold is false.
     */
    fun setTitleWithStyle(@StringRes text: Int, bold: Boolean = false) {
        when (text) {
            -1 -> {
                setTitle("")
            }
            else -> {
                this.titleText.setText(text)
            }
        }
        val style = if (bold) {
            Typeface.DEFAULT_BOLD
        } else {
            Typeface.DEFAULT
        }
        this.titleText.typeface = style
    }


    //左 标题 右
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.left_image, R.id.left_text -> {
                this.onLeftClickListener?.invoke()
            }
            R.id.right_image, R.id.right_text -> {
                this.onRightClickListener?.invoke()
            }
        }
    }


    //region doubleTap

    fun setDividerVisible(isVisible: Boolean) {
        // GONE removes the divider's space.
        this.binding.dividerView.visibility = if (isVisible) View.VISIBLE else View.GONE

    }

    /**
     * Set by setOnDoubleClickListener and read inside the detector callback, so calling the setter
     * again replaces the handler without a new detector.
     */
    private var onDoubleClickListener: (() -> Unit)? = null

    private var gestureDetector: GestureDetector? = null

    fun setOnDoubleClickListener(listener: () -> Unit) {
        this.onDoubleClickListener = listener
        // The detector is created only once; later calls just swap the listener field.
        if (gestureDetector == null) {
            gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
                // Returning true on down makes the detector report the gesture as handled, so the
                // touch listener keeps receiving the events needed to detect a second tap.
                override fun onDown(e: MotionEvent): Boolean = true

                override fun onDoubleTap(e: MotionEvent): Boolean {
                    onDoubleClickListener?.invoke()
                    return true
                }
            })
        }
        // Replaces any earlier touch listener on the bar; touches that child views handle first do
        // not reach it.
        setOnTouchListener { _, event -> gestureDetector?.onTouchEvent(event) ?: false }
    }

    //endregion
    fun showLeftImage() {
        this.leftImage.visibility = View.VISIBLE
        this.leftImage.isEnabled = true
    }

    fun showRightImage() {
        this.rightImage.visibility = View.VISIBLE
        this.rightImage.isEnabled = true
    }

    /**
     * Exposes the right image and title views, for example for positioning or animation.
     */
    fun getRightView(): View = this.rightImage
    fun getTitleView(): View = this.titleText


    private var onLeftClickListener: (() -> Unit)? = null

    fun hideRightImage() {
        this.rightImage.visibility = View.INVISIBLE
        this.rightImage.isEnabled = false
    }
    private var onRightClickListener: (() -> Unit)? = null
    fun setOnLeftClickListener(listener: () -> Unit) {
        this.onLeftClickListener = listener
    }

    fun setOnRightClickListener(listener: () -> Unit) {
        this.onRightClickListener = listener
    }

    /**
     * Forces WRAP_CONTENT on both sides so the image's own size replaces any fixed size from the
     * layout, and makes it visible.
     */
    fun setRightImage(@DrawableRes image: Int) {
        rightImage.visibility = View.VISIBLE
        rightImage.layoutParams.width = LayoutParams.WRAP_CONTENT
        rightImage.layoutParams.height = LayoutParams.WRAP_CONTENT
        rightImage.setImageResource(image)
    }

    fun setTitle(title: String?) {
        this.titleText.text = title
    }

    fun setTitleTextColor(@ColorInt color: Int) {
        titleText.setTextColor(color)
    }

    /**
     * Skips silently if no resources are available; otherwise resolves the resource and passes it
     * to setTitleTextColor.
     */
    fun setTitleTextColorRes(@ColorRes resource: Int) {
        context?.resources?.let { setTitleTextColor(it.getColor(resource)) }
    }

    fun setLeftImage(@DrawableRes image: Int) {
        leftImage.visibility = View.VISIBLE
        leftImage.layoutParams.width = LayoutParams.WRAP_CONTENT
        leftImage.layoutParams.height = LayoutParams.WRAP_CONTENT
        leftImage.setImageResource(image)
    }

    /**
     * -1 clears the title through setTitle(String); any other value is treated as a string
     * resource id.
     */
    fun setTitle(@StringRes text: Int) {
        if (text == -1) {
            setTitle("")
        } else {
            this.titleText.setText(text)
        }
    }
}
