/*
 * Records when an item, keyed by its time value under a shared preference key, was first shown,
 * and colors a TextView from that record. markFirstShown stores the current time when there is no
 * record or the record is more than seven days old. setDateColor uses the theme color while the
 * record is at most seven days old. The object also sets compound drawables and turns text into
 * clickable links.
 */
package cn.org.dalrifen.solterex.utils

import android.content.Context
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.engine.cache.SharedPreferencesCache

import java.util.Date

object TextViewHelper {
    fun setDateColor(type: Int, time: Long, textView: TextView) {
        val mContext = textView.context
        // Only type 3 can get the theme color; a stored 0 means the item was never shown, so its
        // text stays gray.
        if (type == 3) {
            val firstday = SharedPreferencesCache.getLongConfigKey(
                mContext.getString(R.string.doctor_station_first_see_article),
                time.toString(), 0L
            )
            val now = Date()
            val firstSeenDate = Date(firstday)
            var isFind = false
            if (firstday != 0L) {
                isFind = DateUtil.daysBetween(firstSeenDate, now) <= 7
            }
            if (isFind) {
                textView.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.doctor_station_text_theme_color
                    )
                )
            } else {
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.text_gray_4))
            }
        } else {
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.text_gray_4))
        }
    }

    fun markFirstShown(mContext: Context?, time: Long) {
        mContext?.let {
            val firstday = SharedPreferencesCache.getLongConfigKey(
                it.getString(R.string.doctor_station_first_see_article),
                time.toString(), 0L
            )
            val now = Date()
            val firstSeenDate = Date(firstday)
            // Restarts the seven-day window once the old one has passed, so an item seen again
            // after eight days is highlighted again.
            if (firstday == 0L || DateUtil.daysBetween(firstSeenDate, now) > 7) {
                SharedPreferencesCache.putLongConfigKey(
                    it.getString(R.string.doctor_station_first_see_article),
                    time.toString(),
                    System.currentTimeMillis()
                )
            }
        }
    }

    /** Java-style form of [setDrawables] for a start drawable only (0 clears it). */
    fun setDrawables(view: TextView, @DrawableRes leftDrawable: Int) = view.setDrawables(leftDrawable)

    /**
     * A resource id of 0 leaves that side without a drawable.
     */
    fun TextView.setDrawables(
        @DrawableRes leftDrawable: Int = 0,
        @DrawableRes topDrawable: Int = 0,
        @DrawableRes rightDrawable: Int = 0,
        @DrawableRes bottomDrawable: Int = 0
    ) {
        setCompoundDrawablesWithIntrinsicBounds(
            leftDrawable, topDrawable,
            rightDrawable, bottomDrawable
        )
    }

    fun setClickableText(
        view: TextView?, originText: String?,
        click: (match: String, tag: String?) -> Unit
    ) {
        view ?: return
        // The movement method lets the link spans from linkify receive taps, and the transparent
        // highlight hides the tint on press.
        view.movementMethod = FlingLinkMovementMethod()
        view.highlightColor = view.context.resources.getColor(android.R.color.transparent)
        view.text = HtmlLinkHelper.linkify(originText, click)
    }
}
