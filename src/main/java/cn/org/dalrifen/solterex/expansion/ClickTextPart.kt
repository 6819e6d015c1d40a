package cn.org.dalrifen.solterex.expansion

import androidx.annotation.ColorRes
import cn.org.dalrifen.solterex.R

/**
 * 带点击事件的文本实体类
 * @property flag Int
 * @property textColor Int
 * @property showUnderline Boolean
 * @constructor
 */
class ClickTextPart(
    text: String?,
    val flag: Int = 0,
    @ColorRes val textColor: Int = R.color.c_d93639,
    val showUnderline: Boolean = true
) : TextPart(text)
