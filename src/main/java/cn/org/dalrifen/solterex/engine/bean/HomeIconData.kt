package cn.org.dalrifen.solterex.engine.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 首页图标数据
 */
@Parcelize
data class HomeIconData(
    val id: Long,
    val name: String,
    val iconUrl: String,
    val markerUrl: String?,
    val type: Int,
    val contentType: Int,
    val originalId: String,
    val target: String,
    val needLogin: Boolean,
    var routerUrl: String? = null//内链跳转路径
) : Parcelable {
    /** True when the icon's target is the AI ask web page (its path holds HomeIconDataKt.AI_H5). */
    val isYimiAiAsk: Boolean
        get() = target.contains(HomeIconDataKt.AI_H5)
}
