/*
 * Detail item of view type 9, with course_detail_see_all_comment as default text.
 */
package cn.org.dalrifen.solterex.course.bean

import androidx.annotation.StringRes
import cn.org.dalrifen.solterex.R

/**
 * 查看全部评论
 */
class CourseDetailItemViewAll(@StringRes val text: Int = R.string.course_detail_see_all_comment): ICourseDetailItem {
    override fun getItemType(): Int = 9
}
