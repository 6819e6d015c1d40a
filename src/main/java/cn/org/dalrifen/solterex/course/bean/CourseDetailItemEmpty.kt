/*
 * Empty-state detail item of view type 7, with no_evaluation as default text.
 */
package cn.org.dalrifen.solterex.course.bean

import androidx.annotation.StringRes
import cn.org.dalrifen.solterex.R

/**
 * 空页面
 */
class CourseDetailItemEmpty(@StringRes val text: Int = R.string.no_evaluation): ICourseDetailItem {
    override fun getItemType(): Int = 7
}
