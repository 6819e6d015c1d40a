package cn.org.dalrifen.solterex.ksbd.classes

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * 新课程目录详情页参数
 */
@Keep
@Parcelize
class ClassesDetailParams(
    var vn: Long? = null,
    var appId: Long?
) : Parcelable
