/*
 * Puts an optional inline tag in front of feed text in a TextView. Description tags share one
 * fixed style. Title tags take their color and background from tagStyle, which chooses by subject
 * type code. Both public methods skip the tag and set plain text when the tag is null or empty.
 */
package cn.org.dalrifen.solterex.home.channel.normal.feed

import android.widget.TextView
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.expansion.getDp
import cn.org.dalrifen.solterex.view.span.setTextWithTag

object HomeFeedTagHelper {
    // Maps a subject type to the tag's color and background drawable
    private fun tagStyle(type: Int): Pair<Int, Int> {
        val drawable: Int
        val color: Int
        // Several codes share a style (2 and 13, 35/39/40, 37/38). Any code not listed, including
        // unknown ones, gets the else style.
        when (type) {
            2, 13 -> {
                color = R.color.c_e93f35
                drawable = R.drawable.home_shape_feed_course_label_bg
            }
            5 -> {
                color = R.color.white
                drawable = R.drawable.home_data_update_item_update_type_text_bg_update
            }
            35, 39, 40 -> {
                color = R.color.c_f58c23
                drawable = R.drawable.home_shape_feed_guide_label_bg
            }
            37, 38 -> {
                color = R.color.c_7cbe21
                drawable = R.drawable.home_shape_feed_drug_label_bg
            }
            else -> {
                color = R.color.c_2d69de
                drawable = R.drawable.home_shape_feed_subject_label_bg
            }
        }
        // Returned as (color, drawable); callers destructure in that order, so swapping them would
        // pass a drawable id as a color.
        return color to drawable
    }

    fun setDesWithTag(tv: TextView, text: String?, tag: String?) {
        // A null text is passed straight through here, so the view ends up with no text rather
        // than a tag alone.
        if (tag.isNullOrEmpty()) {
            tv.text = text
            return
        }
        // Description tags have no background drawable, a fixed color, 12dp text and no left
        // margin, whatever the subject type.
        tv.setTextWithTag(
            text,
            tag,
            textSize = 12f.getDp(),
            textColor = R.color.c_da4a56,
            drawable = null,
            paddingLeft = 4.getDp(),
            paddingRight = 4.getDp(),
            marginLeft = 0
        )
    }

    fun setTitleWithTag(tv: TextView, text: String?, tag: String?, type: Int) {
        if (tag.isNullOrEmpty()) {
            tv.text = text
            return
        }
        // For example, type 38 yields the drug-label color and drawable, and type 99 falls back to
        // the default subject style.
        val (color, drawable) = tagStyle(type)
        // Title tags are 10dp, colored by subject type, shifted up by 2dp.
        tv.setTextWithTag(
            text,
            tag,
            textSize = 10f.getDp(),
            textColor = color,
            drawable = drawable,
            paddingLeft = 4.getDp(),
            paddingRight = 4.getDp(),
            verticalOffset = (-2f).getDp()
        )
    }


}
