package cc.norrozo.showcaselib.image

import android.view.View

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

import cn.org.dalrifen.solterex.R

/**
 * 图片引导的配置
 * @param targetView 将要被引导蒙层的view对象
 * @param drawable 引导蒙层时的引导图片
 * @param id          引导的唯一标识
 * @param xOffset     水平方向偏移量
 * @param yOffset     竖直方向偏移量
 * @param maskColor   蒙板颜色
 */
class ImageGuideConfig(
  val targetView: View?,
  @DrawableRes val drawable: Int,
  val id: Int = 0,
  val xOffset: Int = 0,
  val yOffset: Int = 0,
  @ColorRes val maskColor: Int = R.color.mask_color
) {
  fun target(): View? = targetView

  @DrawableRes
  fun imageRes(): Int = drawable

  /** The value handed to the click callback when this guide is tapped. */
  fun clickValue(): Int = id

  fun offsetX(): Int = xOffset

  fun offsetY(): Int = yOffset

  @ColorRes
  fun backgroundColorRes(): Int = maskColor
}
