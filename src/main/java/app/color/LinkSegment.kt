/*
 * Text segment whose click value, color resource and underline flag drive setClickableSegments.
 */
package app.color

import androidx.annotation.ColorRes

class LinkSegment(
    value: String?,
    val clickValue: Int = 0,
    @ColorRes val color: Int = 2131099821,
    val underline: Boolean = true
) : TextHolder(value)
