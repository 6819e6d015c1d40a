package cn.org.dalrifen.solterex.view.activity

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * 选择学科参数
 *
 * @param majorId 专业id
 * @param schoolId 学校id
 */
@Keep
@Parcelize
data class SelectMajorParam(val majorId: Int? = null,val schoolId: Int? = null) : Parcelable
