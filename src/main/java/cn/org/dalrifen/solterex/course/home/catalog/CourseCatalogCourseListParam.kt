package cn.org.dalrifen.solterex.course.home.catalog

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * 课程目录-课程列表的参数：目录名、目录 id 及一二级目录名。
 * Keep preserves the field names for route JSON parsing.
 */
@Keep
@Parcelize
class CourseCatalogCourseListParam(
    val name: String? = null,
    val typeId: Long? = null,
    val catalogName1: String? = null,
    val catalogName2: String? = null
) : Parcelable
