package cn.org.dalrifen.solterex.view.customview.span

import android.content.Context
import androidx.annotation.DrawableRes
import cn.org.dalrifen.solterex.view.span.CenterVerticalImageSpan

/**
 * Image span drawn centred in the line box; the same span as view.span.CenterVerticalImageSpan,
 * under the name the text helpers import.
 */
class CenteredImageSpan(context: Context, @DrawableRes resId: Int) : CenterVerticalImageSpan(context, resId)
