package cn.org.dalrifen.solterex.course.detail.survey

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * @param title 标题
 */
@Keep
@Parcelize
class CourseSurveyParam(
    val courseType: Int,
    val courseId: Long,
    val catalogId: Long,
    val time: Long,
    val title: String?
) : Parcelable
