/*
 * Builds a title bar with a left icon, a center title, an optional brief text, a right text and a
 * divider, all inflated from title_text_layout and set up once from XML attributes in init. Clicks
 * on the icon, right text and brief text are forwarded to nullable lambda fields, so callers
 * register handlers at any time through the setOn...ClickListener methods. The Toolbar2 overrides
 * let shared code show or hide the brief and right text, set the background and recolor everything
 * through setContentColor. The remaining setters change colors, icons and texts after inflation,
 * with separate ColorRes and ColorInt variants.
 */
package cn.org.dalrifen.solterex.view.customview

import androidx.core.graphics.drawable.DrawableCompat
import app.callback.Toolbar2

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.utils.ViewUtil

class BaseTitleTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener, Toolbar2 {

    /**
     * Assigned by findViewById in init, so title_text_layout must contain each of these ids or the
     * non-null fields will fail at inflation.
     */
    private val leftIcon: ImageView
    private val rightText: DSTextView
    private val briefText: DSTextView
    private val divider: View
    private val titleText: DSTextView

    //左 标题 右
    private var currentTitle: String? = ""

    /**
     * Returns only what the String overload of setTitle stored; it starts empty and does not
     * reflect the XML title or the resource overload.
     */
    fun getTitle(): String? = currentTitle

    /**
     * Fallback for the title and right-text colors when their attributes are absent, read from
     * R.color.title_text_default.
     */
    private var defaultColor: Int
    private var titleColor: Int
    private var rightTextColor: Int

    /**
     * Read at click time by the lambdas set in init, so a listener set after inflation still takes
     * effect; a null field makes the click a no-op.
     */
    private var onLeftClickListener: (() -> Unit)? = null
    private var onBriefClickListener: (() -> Unit)? = null
    private var onRightClickListener: (() -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.title_text_layout, this, true)
        // Attributes are read by position in the BaseTitleTextView styleable array, so each index
        // below must match that array's order.
        val array = context.obtainStyledAttributes(attrs, R.styleable.BaseTitleTextView)
        //未设置背景时使用默认背景色
        if (background == null) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.transfer_bg))
        }
        defaultColor = ContextCompat.getColor(context, R.color.title_text_default)
        val leftDrawable = array.getDrawable(0)
        val rightDrawable = array.getDrawable(1)
        val titleStr = array.getString(9)
        val rightStr: CharSequence? = array.getString(8)
        val briefVisible = array.getBoolean(5, false)
        titleColor = array.getColor(10, defaultColor)
        rightTextColor = array.getColor(2, defaultColor)
        val dividerVisible = array.getBoolean(4, false)
        leftIcon = findViewById(R.id.left_image)
        rightText = findViewById(R.id.right_text)
        briefText = findViewById(R.id.brief_text)
        divider = findViewById(R.id.divider_view)

        // Each lambda reads the listener field when the click happens, not when it is set up here,
        // so later setOn...ClickListener calls replace the handler.
        leftIcon.setOnClickListener { onLeftClickListener?.invoke() }
        rightText.setOnClickListener { onRightClickListener?.invoke() }
        briefText.setOnClickListener { onBriefClickListener?.invoke() }
        if (briefVisible) {
            briefText.visibility = visibility
        }
        if (leftDrawable != null) {
            leftIcon.setImageDrawable(leftDrawable)
        }
        if (dividerVisible) {
            divider.visibility = View.VISIBLE
        }
        if (rightDrawable != null) {
            // setCompoundDrawables draws with the drawable's own bounds, so without this the right
            // icon would have zero size and not appear.
            rightDrawable.setBounds(0, 0, rightDrawable.minimumWidth, rightDrawable.minimumHeight)
            rightText.setCompoundDrawables(null, null, rightDrawable, null)
            rightText.compoundDrawablePadding = ViewUtil.dpToPx(4)
        }
        // The left icon is shown by default; only an explicit false hides it, and INVISIBLE keeps
        // its space so the title stays in place.
        if (!array.getBoolean(6, true)) {
            leftIcon.visibility = View.INVISIBLE
        }
        // Size, visibility and color of the right text are applied only when a non-empty right
        // string is given.
        if (!rightStr.isNullOrEmpty()) {
            rightText.text = rightStr
            // getDimension returns pixels, hence COMPLEX_UNIT_PX; the 0f default means the
            // layout's own size is kept.
            val rightTextSize = array.getDimension(3, 0f)
            if (rightTextSize != 0f) {
                rightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize)
            }
            // The right text becomes visible only when this flag is true; a color value of 0
            // leaves the layout's color unchanged.
            if (array.getBoolean(7, false)) {
                rightText.visibility = View.VISIBLE
                if (rightTextColor != 0) {
                    rightText.setTextColor(rightTextColor)
                }
            }
        }
        titleText = findViewById(R.id.title_text)
        titleText.text = titleStr
        // With no title color attribute this is defaultColor; an explicit 0 skips the call and
        // keeps the layout's color.
        if (titleColor != 0) {
            titleText.setTextColor(titleColor)
        }
        // Recycled only after every attribute read above, since the array must not be used
        // afterwards.
        array.recycle()
    }

    /**
     * hide and show act on the brief text only, not the whole bar, and INVISIBLE keeps its layout
     * space.
     */
    override fun hide() {
        this.briefText.visibility = View.INVISIBLE
    }

    override fun show() {
        this.briefText.visibility = View.VISIBLE
    }

    override fun hideRight() {
        this.rightText.visibility = View.INVISIBLE
    }

    override fun showRight() {
        this.rightText.visibility = View.VISIBLE
    }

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

    override fun setBgColor(color: Int) {
        this.setBackgroundColor(color)
    }

    /**
     * Takes a color resource id and resolves it; use setBriefTextColorInt for an already resolved
     * color.
     */
    fun setBriefTextColor(@ColorRes color: Int) {
        this.briefText.setTextColor(resources.getColor(color))
    }

    fun setBriefTextColorInt(@ColorInt color: Int) {
        this.briefText.setTextColor(color)
    }

    /**
     * Replaces the left icon with ic_back tinted to color, discarding any icon set from XML, then
     * applies the same color to all three texts.
     */
    override fun setContentColor(color: Int) {
        setLeftIcon(color, R.drawable.ic_back)
        setBriefTextColorInt(color)
        setTitleTextColorInt(color)
        setRightTextColorInt(color)
    }

    fun setLeftTint(@ColorRes color: Int) {
        // mutate gives the wrapped drawable its own state, so the tint does not spread to other
        // users of the same drawable.
        val img = DrawableCompat.wrap(leftIcon.getDrawable()).mutate()
        DrawableCompat.setTint(img, resources.getColor(color))
        leftIcon.setImageDrawable(img)
    }

    fun setOnBriefClickListener(listener: () -> Unit) {
        this.onBriefClickListener = listener
    }

    fun setOnLeftClickListener(listener: () -> Unit) {
        this.onLeftClickListener = listener
    }

    fun setOnRightClickListener(listener: () -> Unit) {
        this.onRightClickListener = listener
    }

    /**
     * Does nothing when the resource cannot be loaded; otherwise the icon is tinted on a mutated
     * copy.
     */
    fun setLeftIcon(color: Int, @DrawableRes resource: Int) {
        val img = ContextCompat.getDrawable(context, resource)
        img?.let { dr ->
            val tintDrawable = DrawableCompat.wrap(dr).mutate()
            DrawableCompat.setTint(tintDrawable, color)
            leftIcon.setImageDrawable(tintDrawable)
        }
    }

    fun setRightEnable(enable: Boolean) {
        rightText.isEnabled = enable
    }

    /**
     * Also makes the right text visible, while the resource overload below changes only the text.
     */
    override fun setRightText(txt: String) {
        rightText.text = txt
        rightText.visibility = View.VISIBLE
    }

    fun setRightText(@StringRes text: Int) {
        rightText.setText(text)
    }

    fun setRightTextColor(@ColorRes color: Int) {
        this.rightText.setTextColor(resources.getColor(color))
    }

    fun setRightTextColorInt(@ColorInt color: Int) {
        this.rightText.setTextColor(color)
    }

    /**
     * Sets the view and records the text for getTitle.
     */
    override fun setTitle(text: String?) {
        this.titleText.text = text
        this.currentTitle = text
    }

    /**
     * -1 acts as a request to clear the title; other ids set the view but do not update
     * currentTitle.
     */
    fun setTitle(@StringRes text: Int) {
        if (text == -1) {
            setTitle("")
        } else {
            this.titleText.setText(text)
        }
    }

    fun setTitleTextColor(@ColorRes color: Int) {
        this.titleText.setTextColor(resources.getColor(color))
    }

    fun setTitleTextColorInt(@ColorInt color: Int) {
        this.titleText.setTextColor(color)
    }

    fun showLeftIcon() {
        this.leftIcon.visibility = View.VISIBLE
    }

    fun hideLeftIcon() {
        this.leftIcon.visibility = View.INVISIBLE
    }
}
