package cn.org.dalrifen.solterex.ksbd.exam

import androidx.annotation.Keep

import cn.org.dalrifen.solterex.ksbd.question.KsbdContainQuestionClassItemData

/**
 * Flutter页面回调原生时的购买弹窗数据
 */
@Keep
class KsbdFlutterClassesBean (
    val routerUrl : String?,
    val list : List<KsbdContainQuestionClassItemData>?
)
