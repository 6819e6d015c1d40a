package cn.org.dalrifen.solterex.ugc.admire

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize

/**
 * 礼物条目
 *
 */
@Parcelize
class AdmireItemDatta(@DrawableRes val iconRes: Int, val value: Int, val label: String? = null) : Parcelable
