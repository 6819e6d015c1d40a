/*
 * Holds the hospital selection page's source code and its save flag; isNeedSave defaults to true
 * when omitted.
 */
package cn.org.dalrifen.solterex.view.activity

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * 选择医院入参
 */
@Keep
@Parcelize
class SelectHospitalParam(
    var fomeType: Int? = null,
    var isNeedSave: Boolean? = true
) : Parcelable {
    /**
     * SelectHospitalActivity finishes itself on a SyncMasterHospitalEvent only when fomeType
     * equals FROM_TYPE_MASTER (3); codes 1 and 2 keep the page open.
     */
    companion object {
        const val FROM_TYPE_COMPLETE_INFO = 1//完善信息页面添加医院
        const val FROM_TYPE_PERSONAL_INFO = 2//个人信息页修改/添加医院
        const val FROM_TYPE_MASTER = 3//师徒关系页面添加医院
    }
}
