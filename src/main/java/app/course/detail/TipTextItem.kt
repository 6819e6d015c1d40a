/*
 * Display-list item of type 9 that shows one string resource, by default the middle course tip.
 */
package app.course.detail

import androidx.annotation.StringRes
import cn.org.dalrifen.solterex.R

internal
class TipTextItem(@StringRes val text: Int = R.string.course_tip_middle) : TypedItem {
    override fun getItemType(): Int = 9

}
