/*
 * Turns a numeric badge code into an icon placed before a label, and renders a label paired with a
 * secondary name. Both fall back to plain text when there is nothing to add. setTag uses
 * getIconRes to pick the drawable and DrawableSpan to draw it.
 */
package app.feed.vote

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.widget.TextView
import androidx.annotation.DrawableRes
import app.color.dpToPx
import ext.dpToPxInt
import app.text2.setTaggedText
import cn.org.dalrifen.solterex.R

/**
 * badge 图标与标签设置
 */
object BadgeHelper {

    @DrawableRes
    fun getIconRes(badge: Int): Int? {
        // Codes other than 1 to 3 return null, which setTag handles the same way as code 0.
        return when (badge) {
            1 -> R.drawable.ic_badge_cmu
            2 -> R.drawable.ic_badge_circle
            3 -> R.drawable.ic_badge_welfare_doctor
            else -> null
        }
    }

    /**
     * 设置两种标签 + name
     */
    fun setTagWithName(tv: TextView, tag: String?, name: String?) {
        if (name.isNullOrEmpty()) {
            tv.text = tag
        } else {
            val badgeWidth = 12f.dpToPx()
            val badgeColor = R.color.color_808080

            val badgeMargin = 4.dpToPxInt()
            tv.setTaggedText(
                content = tag, tag = name,
                tagSize = badgeWidth, tagColor = badgeColor, icon = null, paddingRight = badgeMargin
            )
        }
    }

    fun setTag(tv: TextView, tag: String?, badge: Int = 0): Unit { // badge 0不显示
        if (badge == 0) {
            tv.text = tag
            return
        }
        val resourceId = getIconRes(badge)
        if (resourceId == null) {
            tv.text = tag
            return
        }

        val span = DrawableSpan(tv.context, resourceId, size = 24f.dpToPx(), padding = 6f.dpToPx())
        // The span covers only this placeholder character at index 0, so the icon sits before the
        // tag text; a null tag leaves just the icon.
        val spannable = SpannableStringBuilder("\uFFFC").append(tag ?: "")

        spannable.setSpan(
            span, 0, 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        tv.text = spannable
    }

}
