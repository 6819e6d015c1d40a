package cn.org.dalrifen.solterex.view.fragment

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * 纠错类型
 */
@Parcelize
@Keep
class DrugCorrectionType(
    val code: Int,
    val name: String?
) : Parcelable
