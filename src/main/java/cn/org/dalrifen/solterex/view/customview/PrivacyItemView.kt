/*
 * Inflates a privacy settings row into this ConstraintLayout and styles its title, description and
 * arrow from XML attributes, with a status text set later through setPermissionText. The
 * constructor works in a fixed order: it reads the default colors and sizes from resources,
 * inflates the layout, binds it, and only then reads the attributes. The binding has to exist
 * before any text view can be styled.
 */
package cn.org.dalrifen.solterex.view.customview

import cn.org.dalrifen.solterex.databinding.PrivacySettingItemBinding

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import cn.org.dalrifen.solterex.R

/**
 * Compound view that inflates privacy_setting_item into itself and applies the PrivacyItemView XML
 * attributes to its title, description and settings entry.
 */
class PrivacyItemView : ConstraintLayout {

    @ColorInt
    private var defaultTitleColor: Int = 0

    @ColorInt
    private var defaultDesColor: Int = 0

    val defaultTitleSize: Float
    val defaultDesSize: Float
    private lateinit var binding: PrivacySettingItemBinding

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
            : super(context, attrs, defStyleAttr) {
        defaultTitleColor = ContextCompat.getColor(context, R.color.common_font_2)
        defaultDesColor = ContextCompat.getColor(context, R.color.common_font_3)
        defaultTitleSize = context.resources.getDimension(R.dimen.font_ms)
        defaultDesSize = context.resources.getDimension(R.dimen.font_s)
        // Inflating with this as the root attaches the row's children directly to this view, which
        // is why bind(this) on the next line can find tvTitle, tvDes and ivArrow.
        inflate(context, R.layout.privacy_setting_item, this)
        binding = PrivacySettingItemBinding.bind(this)
        // Without an attribute set, as when the view is created from code, none of the defaults
        // above are applied and the texts keep whatever the layout declares.
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PrivacyItemView)
            val title = typedArray.getString(R.styleable.PrivacyItemView_privacy_title)
            val titleColor = typedArray.getColor(R.styleable.PrivacyItemView_privacy_title_color, defaultTitleColor)
            // Title and description both read privacy_text_size, so one value sizes both texts;
            // only when it is absent do they differ, falling back to font_ms and font_s.
            val titleTextSize =
                typedArray.getDimension(R.styleable.PrivacyItemView_privacy_text_size, defaultTitleSize)
            val desTxt = typedArray.getString(R.styleable.PrivacyItemView_privacy_des)
            val desColor = typedArray.getColor(R.styleable.PrivacyItemView_privacy_des_color, defaultDesColor)
            val desTextSize =
                typedArray.getDimension(R.styleable.PrivacyItemView_privacy_text_size, defaultDesSize)
            val showSet = typedArray.getBoolean(R.styleable.PrivacyItemView_show_set, true)
            binding.tvTitle.text = title
            // getDimension already returns pixels, so the size is applied in px to avoid scaling
            // it a second time.
            binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize)
            binding.tvTitle.setTextColor(titleColor)
            binding.tvDes.text = desTxt
            binding.tvDes.setTextSize(TypedValue.COMPLEX_UNIT_PX, desTextSize)
            binding.tvDes.setTextColor(desColor)
            // show_set defaults to true, so the arrow is hidden only when the XML sets it to
            // false.
            binding.ivArrow.visibility = if (!showSet) View.GONE else View.VISIBLE
            typedArray.recycle()
        }
    }

    /**
     * True shows btn_authorized_operation in tvStatus; false shows btn_authorized_status.
     */
    fun setPermissionText(pass: Boolean) {
        binding.tvStatus.text = if (pass) context.getString(R.string.btn_authorized_operation)
        else context.getString(R.string.btn_authorized_status)
    }
}
