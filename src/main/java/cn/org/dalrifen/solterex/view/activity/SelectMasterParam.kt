package cn.org.dalrifen.solterex.view.activity

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * 选择导师参数
 *
 * @param selectMasterList 已选导师列表
 */
@Keep
@Parcelize
class SelectMasterParam(val studioId: Int?, val typeId: Long?,
                             val selectMasterList: List<Int>?
) : Parcelable
