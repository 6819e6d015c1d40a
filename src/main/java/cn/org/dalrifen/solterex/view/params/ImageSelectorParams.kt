/*
 * Parcelable options for an image selector: the selection limit, the mode, and the display,
 * preview and crop switches.
 */
package cn.org.dalrifen.solterex.view.params

import android.os.Parcelable
import androidx.annotation.Keep
import cn.org.dalrifen.solterex.view.customview.wximgpicker.view.ImageCropActivity
import kotlinx.parcelize.Parcelize

/**
 * cropType is annotated with ImageCropActivity.CropFromType and defaults to 0 when the caller does
 * not set it.
 */
@Keep
@Parcelize
class ImageSelectorParams(val maxSelectNum: Int,
                          val mode: Int,
                          val isShow: Boolean,
                          val enablePreview: Boolean,
                          val enableCrop: Boolean,
                          @ImageCropActivity.CropFromType
                          val cropType: Int = 0//来自哪里的crop，不设置默认是0
) : Parcelable
