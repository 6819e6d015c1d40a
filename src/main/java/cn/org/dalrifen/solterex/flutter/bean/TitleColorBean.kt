package cn.org.dalrifen.solterex.flutter.bean

import androidx.annotation.Keep

/**
 * 文章标题颜色状态：typeId 为文章id，打开时间以它为键记录
 */
@Keep
class TitleColorBean(
    var typeId: Long = 0
)
