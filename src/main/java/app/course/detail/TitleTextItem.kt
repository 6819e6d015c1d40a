/*
 * Display-list title item of type 7 whose text defaults to the evaluation list title.
 */
package app.course.detail

import androidx.annotation.StringRes
import cn.org.dalrifen.solterex.R

internal
class TitleTextItem(@StringRes val text: Int = R.string.course_evaluation_list_title) : TypedItem {
    override fun getItemType(): Int = 7

}
