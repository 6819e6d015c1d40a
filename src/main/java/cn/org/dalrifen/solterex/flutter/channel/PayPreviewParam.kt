/*
 * Gson fills this class from the "pay" call's JSON argument. @Keep stops code shrinking from
 * renaming the fields that Gson matches by name.
 */
package cn.org.dalrifen.solterex.flutter.channel

import androidx.annotation.Keep

import cn.org.dalrifen.solterex.engine.bean.MasterInfoBean

@Keep
internal class PayPreviewParam(val payType: Int, val typeId: Long, val from4: Int?, val canUseRedemptionCode: Boolean?) {
    var applyType: List<String>? = null
    var qualityType: List<String>? = null
    var name: String? = null
    var courseType: Int? = null
    var studioName: String? = null
    var liveStatus: Int? = null
    var masters: java.util.ArrayList<MasterInfoBean>? = null
    var isLibrary: Int? = 0
}
