/*
 * Section title item of view type 1; btnText and btnLeftImg default to 0, which is not a valid
 * resource id.
 */
package cn.org.dalrifen.solterex.course.bean

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

class CourseDetailItemTitle(
    @StringRes val title: Int,
    @StringRes val btnText: Int = 0,
    @DrawableRes val btnLeftImg: Int = 0
): ICourseDetailItem {
    override fun getItemType(): Int = 1
}
